/*
 * Describes the DbDriver entity to ObjectBox: its store name, entity id, seven persisted
 * properties keyed on tableID, and the factory and id getter the store uses to build cursors and
 * read keys. Every value is a static final field, and the EntityInfo getters return those fields
 * unchanged, so DbDriverCursor, queries and the store share the same Property objects.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbDriver_ implements EntityInfo<DbDriver> {
    public static final String __DB_NAME = "DbDriver";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "DbDriver";

    public static final Class<DbDriver> __ENTITY_CLASS = DbDriver.class;

    public static final CursorFactory<DbDriver> __CURSOR_FACTORY = new DbDriverCursor.Factory();

    public static final DbDriverIdGetter __ID_GETTER = new DbDriverIdGetter();

    /**
     * This must be declared before the Property fields, because each of them passes __INSTANCE to
     * its constructor. Static fields initialise top to bottom, so if it were moved lower, the
     * properties would receive null.
     */
    public static final DbDriver_ __INSTANCE = new DbDriver_();

    /**
     * The arguments are ordinal, property id, Java type, name, key flag and database name. The
     * true flag makes tableID the key, and it is the only property here that sets it.
     */
    public static final Property<DbDriver> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    /**
     * For every string property the id is one above the ordinal; for example, uuId has ordinal 1
     * and id 2. DbDriverCursor sends the id, not the ordinal.
     */
    public static final Property<DbDriver> uuId = new Property<>(__INSTANCE, 1, 2, String.class, "uuId");

    public static final Property<DbDriver> driverId = new Property<>(__INSTANCE, 2, 3, String.class, "driverId");

    public static final Property<DbDriver> driverName = new Property<>(__INSTANCE, 3, 4, String.class, "driverName");

    public static final Property<DbDriver> lineId = new Property<>(__INSTANCE, 4, 5, String.class, "lineId");

    public static final Property<DbDriver> mobile = new Property<>(__INSTANCE, 5, 6, String.class, "mobile");

    public static final Property<DbDriver> workNo = new Property<>(__INSTANCE, 6, 7, String.class, "workNo");

    /**
     * The entries are listed in ordinal order, 0 to 6, so an entry's array index equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbDriver>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            uuId,
            driverId,
            driverName,
            lineId,
            mobile,
            workNo
    };

    public static final Property<DbDriver> __ID_PROPERTY = tableID;

    @Override
    public Property<DbDriver>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbDriver> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbDriver> getEntityClass() {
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
    public IdGetter<DbDriver> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbDriver> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key from tableID. DbDriverCursor.getId and the store both reach this one instance
     * through __ID_GETTER.
     */
    public static final class DbDriverIdGetter implements IdGetter<DbDriver> {
        @Override
        public long getId(DbDriver object) {
            return object.getTableID();
        }
    }
}
