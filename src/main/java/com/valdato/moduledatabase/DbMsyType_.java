/*
 * Supplies ObjectBox with the metadata for DbMsyType: its store and entity names, entity id, four
 * Property descriptors keyed on tableID, and the cursor factory and id getter. Each value is a
 * static final field that the EntityInfo getters return unchanged, so DbMsyTypeCursor and the
 * store share one set of Property objects.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbMsyType_ implements EntityInfo<DbMsyType> {
    public static final String __DB_NAME = "DbMsyType";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "DbMsyType";

    public static final Class<DbMsyType> __ENTITY_CLASS = DbMsyType.class;

    public static final CursorFactory<DbMsyType> __CURSOR_FACTORY = new DbMsyTypeCursor.Factory();

    public static final DbMsyTypeIdGetter __ID_GETTER = new DbMsyTypeIdGetter();

    /**
     * This must come before the Property fields, because each of them passes __INSTANCE to its
     * constructor. Static fields initialise in source order, so a later declaration would give
     * them null.
     */
    public static final DbMsyType_ __INSTANCE = new DbMsyType_();

    /**
     * Ordinal 0, property id 1, type long; the true flag makes tableID the key.
     */
    public static final Property<DbMsyType> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    /**
     * Each string property has an id one above its ordinal; for example, name is ordinal 2 and id
     * 3. DbMsyTypeCursor uses the id.
     */
    public static final Property<DbMsyType> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

    public static final Property<DbMsyType> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<DbMsyType> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");

    /**
     * The entries are kept in ordinal order, so index n holds the property with ordinal n.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbMsyType>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            code,
            name,
            type
    };

    public static final Property<DbMsyType> __ID_PROPERTY = tableID;

    @Override
    public Property<DbMsyType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbMsyType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbMsyType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DbMsyType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbMsyType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Keys are read from tableID; DbMsyTypeCursor.getId calls this getter.
     */
    public static final class DbMsyTypeIdGetter implements IdGetter<DbMsyType> {
        @Override
        public long getId(DbMsyType object) {
            return object.getTableID();
        }
    }
}
