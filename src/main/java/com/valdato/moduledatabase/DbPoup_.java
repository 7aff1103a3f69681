/*
 * Gives ObjectBox the metadata for DbPoup: its store and entity names, entity id, four Property
 * descriptors keyed on tableID, and the cursor factory and id getter. All of these are static
 * final fields returned unchanged by the EntityInfo getters, so DbPoupCursor and the store use the
 * same objects.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbPoup_ implements EntityInfo<DbPoup> {
    public static final String __DB_NAME = "DbPoup";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "DbPoup";

    public static final Class<DbPoup> __ENTITY_CLASS = DbPoup.class;

    public static final CursorFactory<DbPoup> __CURSOR_FACTORY = new DbPoupCursor.Factory();

    public static final DbPoupIdGetter __ID_GETTER = new DbPoupIdGetter();

    /**
     * This is declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields initialise top to bottom, so a later position would give them
     * null.
     */
    public static final DbPoup_ __INSTANCE = new DbPoup_();

    public static final Property<DbPoup> tableID = new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    public static final Property<DbPoup> date = new Property<>(__INSTANCE, 1, 2, String.class, "date");

    /**
     * Here the ordinal and id do not follow one pattern: userid has ordinal 2 but id 4, while tag
     * has ordinal 3 and id 3. DbPoupCursor sends ids, so swapping these numbers would store each
     * value under the other property.
     */
    public static final Property<DbPoup> userid = new Property<>(__INSTANCE, 2, 4, String.class, "userid");

    public static final Property<DbPoup> tag = new Property<>(__INSTANCE, 3, 3, boolean.class, "tag");

    /**
     * The array is ordered by ordinal, so userid comes before tag even though userid has the
     * higher id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbPoup>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            date,
            userid,
            tag
    };

    public static final Property<DbPoup> __ID_PROPERTY = tableID;

    @Override
    public Property<DbPoup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbPoup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbPoup> getEntityClass() {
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
    public IdGetter<DbPoup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbPoup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key from tableID for DbPoupCursor.getId and the store.
     */
    public static final class DbPoupIdGetter implements IdGetter<DbPoup> {
        @Override
        public long getId(DbPoup object) {
            return object.getTableID();
        }
    }
}
