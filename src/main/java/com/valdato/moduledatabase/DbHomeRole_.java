/*
 * Holds the ObjectBox metadata for DbHomeRole: its store and entity names, entity id, and ten
 * Property descriptors with tableID as the key. It also holds the cursor factory and the id
 * getter. All of these are static final fields returned unchanged by the EntityInfo getters, so
 * the store, queries and DbHomeRoleCursor all work with the same objects.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbHomeRole_ implements EntityInfo<DbHomeRole> {
    public static final String __DB_NAME = "DbHomeRole";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DbHomeRole";

    public static final Class<DbHomeRole> __ENTITY_CLASS = DbHomeRole.class;

    public static final CursorFactory<DbHomeRole> __CURSOR_FACTORY = new DbHomeRoleCursor.Factory();

    public static final DbHomeRoleIdGetter __ID_GETTER = new DbHomeRoleIdGetter();

    /**
     * This is declared ahead of the Property fields because each of them passes __INSTANCE to its
     * constructor. Java runs static initialisers in source order, so placing it later would hand
     * them null.
     */
    public static final DbHomeRole_ __INSTANCE = new DbHomeRole_();

    /**
     * The arguments are ordinal 0, property id 1, type long, name, key flag true and database
     * name, which makes tableID the only key.
     */
    public static final Property<DbHomeRole> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    public static final Property<DbHomeRole> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public static final Property<DbHomeRole> userCorpId = new Property<>(__INSTANCE, 2, 3, String.class, "userCorpId");

    public static final Property<DbHomeRole> postName = new Property<>(__INSTANCE, 3, 4, String.class, "postName");

    public static final Property<DbHomeRole> typeId = new Property<>(__INSTANCE, 4, 5, String.class, "typeId");

    public static final Property<DbHomeRole> title = new Property<>(__INSTANCE, 5, 6, String.class, "title");

    public static final Property<DbHomeRole> marker = new Property<>(__INSTANCE, 6, 7, String.class, "marker");

    public static final Property<DbHomeRole> status = new Property<>(__INSTANCE, 7, 8, String.class, "status");

    /**
     * itemType and driverFlag are the only int properties. DbHomeRoleCursor sends them on every
     * put without a null check.
     */
    public static final Property<DbHomeRole> itemType = new Property<>(__INSTANCE, 8, 9, int.class, "itemType");

    public static final Property<DbHomeRole> driverFlag = new Property<>(__INSTANCE, 9, 10, int.class, "driverFlag");

    /**
     * The entries are listed in ordinal order, 0 to 9, so index and ordinal agree. Across this
     * entity the property id is always the ordinal plus one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbHomeRole>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            userId,
            userCorpId,
            postName,
            typeId,
            title,
            marker,
            status,
            itemType,
            driverFlag
    };

    public static final Property<DbHomeRole> __ID_PROPERTY = tableID;

    @Override
    public Property<DbHomeRole>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbHomeRole> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbHomeRole> getEntityClass() {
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
    public IdGetter<DbHomeRole> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbHomeRole> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns tableID as the key; DbHomeRoleCursor.getId delegates to this.
     */
    public static final class DbHomeRoleIdGetter implements IdGetter<DbHomeRole> {
        @Override
        public long getId(DbHomeRole object) {
            return object.getTableID();
        }
    }
}
