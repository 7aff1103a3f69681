/*
 * Describes the IndexBean entity to the ObjectBox store: names, numeric entity id, Java class,
 * cursor factory, id getter and ten property descriptors. These cover the key, three int fields,
 * five strings and one boolean. Each EntityInfo getter on __INSTANCE returns a static constant.
 * IndexBeanCursor copies the property ids from here to tag what it writes. tableID is the key,
 * both as __ID_PROPERTY and through the id getter.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "IndexBean".
 */
public final class IndexBean_ implements EntityInfo<IndexBean> {
    public static final String __DB_NAME = "IndexBean";

    /**
     * Entity id within the store's model, reported by getEntityId.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "IndexBean";

    public static final Class<IndexBean> __ENTITY_CLASS = IndexBean.class;

    public static final CursorFactory<IndexBean> __CURSOR_FACTORY = new IndexBeanCursor.Factory();

    public static final IndexBeanIdGetter __ID_GETTER = new IndexBeanIdGetter();

    /**
     * Needs to be declared before the properties, which pass it in as their owner.
     */
    public final static IndexBean_ __INSTANCE = new IndexBean_();

    /**
     * Ordinal 0 and id 1. The true flag and trailing name make this the key property, stored as
     * tableID.
     */
    public final static Property<IndexBean> tableID =
            new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    /**
     * Declared as int, yet IndexBeanCursor writes it through a long slot. Its id, 2, is what the
     * cursor sends alongside the value.
     */
    public final static Property<IndexBean> uuid = new Property<>(__INSTANCE, 1, 2, int.class, "uuid");

    public final static Property<IndexBean> metricsType =
            new Property<>(__INSTANCE, 2, 3, int.class, "metricsType");

    public final static Property<IndexBean> metricsName =
            new Property<>(__INSTANCE, 3, 4, String.class, "metricsName");

    public final static Property<IndexBean> attributeName =
            new Property<>(__INSTANCE, 4, 5, String.class, "attributeName");

    public final static Property<IndexBean> tag = new Property<>(__INSTANCE, 5, 6, String.class, "tag");

    public final static Property<IndexBean> from = new Property<>(__INSTANCE, 6, 7, String.class, "from");

    public final static Property<IndexBean> userId = new Property<>(__INSTANCE, 7, 8, String.class, "userId");

    /**
     * A boolean property that the cursor writes as the int 1 or 0 under id 9.
     */
    public final static Property<IndexBean> isCheck =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "isCheck");

    public final static Property<IndexBean> type = new Property<>(__INSTANCE, 9, 10, int.class, "type");

    /**
     * Positions must equal the ordinals, 0 through 9. The unchecked cast is needed because Java
     * will not build a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<IndexBean>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            uuid,
            metricsType,
            metricsName,
            attributeName,
            tag,
            from,
            userId,
            isCheck,
            type
    };

    public final static Property<IndexBean> __ID_PROPERTY = tableID;

    @Override
    
    public Property<IndexBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<IndexBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    
    public CursorFactory<IndexBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<IndexBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    
    public Class<IndexBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * The store reads an object's key through getId, which returns tableID.
     */
    public static final class IndexBeanIdGetter implements IdGetter<IndexBean> {
        @Override
        public long getId(IndexBean object) {
            return object.getTableID();
        }
    }
}
