/*
 * Describes the DbTier entity to the ObjectBox store: its names, numeric entity id, Java class,
 * cursor factory, id getter and six property descriptors. Every getter on the shared __INSTANCE
 * returns one of these static constants, so no new object is built per call. Cursors read their
 * property ids from the descriptors declared here. The id getter reads tableID, which
 * __ID_PROPERTY also names as the key.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbTier".
 */
public final class DbTier_ implements EntityInfo<DbTier> {
    public static final String __DB_NAME = "DbTier";

    /**
     * Entity id within the store's model, reported through getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DbTier";

    public static final Class<DbTier> __ENTITY_CLASS = DbTier.class;

    public static final CursorFactory<DbTier> __CURSOR_FACTORY = new DbTierCursor.Factory();

    public static final DbTierIdGetter __ID_GETTER = new DbTierIdGetter();

    /**
     * Declared above the properties because each Property initializer passes this instance as its
     * owner, and static fields are set in textual order.
     */
    public final static DbTier_ __INSTANCE = new DbTier_();

    /**
     * The two numbers are the ordinal (the position in __ALL_PROPERTIES) and the property id that
     * cursors send when writing. The trailing true and name mark tableID as the key property and
     * give its database name.
     */
    public final static Property<DbTier> tableID =
            new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    public final static Property<DbTier> uuId = new Property<>(__INSTANCE, 1, 2, String.class, "uuId");

    public final static Property<DbTier> lineName = new Property<>(__INSTANCE, 2, 3, String.class, "lineName");

    public final static Property<DbTier> lineId = new Property<>(__INSTANCE, 3, 4, String.class, "lineId");

    public final static Property<DbTier> label = new Property<>(__INSTANCE, 4, 5, String.class, "label");

    public final static Property<DbTier> groupId = new Property<>(__INSTANCE, 5, 6, String.class, "groupId");

    /**
     * Order follows each property's ordinal, 0 through 5. The raw array with an unchecked cast is
     * needed because Java cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbTier>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            uuId,
            lineName,
            lineId,
            label,
            groupId
    };

    public final static Property<DbTier> __ID_PROPERTY = tableID;

    @Override
    
    public Property<DbTier>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbTier> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    
    public CursorFactory<DbTier> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbTier> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    
    public Class<DbTier> getEntityClass() {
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
     * Whenever the store needs an object's key it calls getId, which returns tableID.
     */
    public static final class DbTierIdGetter implements IdGetter<DbTier> {
        @Override
        public long getId(DbTier object) {
            return object.getTableID();
        }
    }
}
