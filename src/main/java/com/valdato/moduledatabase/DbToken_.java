/*
 * Describes the DbToken entity to the ObjectBox store: names, numeric entity id, Java class,
 * cursor factory, id getter and five property descriptors. Each getter on the singleton __INSTANCE
 * hands back a static constant. DbTokenCursor takes its write ids from the access_token,
 * token_type, refresh_token and scope descriptors. tableID serves as the key, both as
 * __ID_PROPERTY and through the id getter.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbToken".
 */
public final class DbToken_ implements EntityInfo<DbToken> {
    public static final String __DB_NAME = "DbToken";

    /**
     * Entity id within the store's model, reported through getEntityId.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "DbToken";

    public static final Class<DbToken> __ENTITY_CLASS = DbToken.class;

    public static final CursorFactory<DbToken> __CURSOR_FACTORY = new DbTokenCursor.Factory();

    public static final DbTokenIdGetter __ID_GETTER = new DbTokenIdGetter();

    /**
     * Must come before the properties, whose initializers pass it as their owner.
     */
    public final static DbToken_ __INSTANCE = new DbToken_();

    public final static Property<DbToken> tableID =
            new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    /**
     * The first number is the ordinal in __ALL_PROPERTIES and the second is the id DbTokenCursor
     * sends. Here they are ordinal 1 and id 2, so __ID_access_token equals 2.
     */
    public final static Property<DbToken> access_token =
            new Property<>(__INSTANCE, 1, 2, String.class, "access_token");

    public final static Property<DbToken> token_type =
            new Property<>(__INSTANCE, 2, 3, String.class, "token_type");

    public final static Property<DbToken> refresh_token =
            new Property<>(__INSTANCE, 3, 4, String.class, "refresh_token");

    public final static Property<DbToken> scope = new Property<>(__INSTANCE, 4, 5, String.class, "scope");

    /**
     * Entries must stay in ordinal order, 0 through 4. The unchecked cast works around Java's ban
     * on generic array creation.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbToken>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            access_token,
            token_type,
            refresh_token,
            scope
    };

    public final static Property<DbToken> __ID_PROPERTY = tableID;

    @Override
    
    public Property<DbToken>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbToken> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    
    public CursorFactory<DbToken> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbToken> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    
    public Class<DbToken> getEntityClass() {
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
    public static final class DbTokenIdGetter implements IdGetter<DbToken> {
        @Override
        public long getId(DbToken object) {
            return object.getTableID();
        }
    }
}
