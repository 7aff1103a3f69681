/*
 * Describes the DbVehicle entity to the ObjectBox store: names, numeric entity id, Java class,
 * cursor factory, id getter and eight property descriptors, seven of them strings. The singleton
 * __INSTANCE answers every EntityInfo call with a static constant, so the values never change
 * after class loading. DbVehicleCursor copies each string property's id to tag the values it
 * writes. tableID is the key, named both by __ID_PROPERTY and by the id getter.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbVehicle".
 */
public final class DbVehicle_ implements EntityInfo<DbVehicle> {
    public static final String __DB_NAME = "DbVehicle";

    /**
     * Entity id within the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "DbVehicle";

    public static final Class<DbVehicle> __ENTITY_CLASS = DbVehicle.class;

    public static final CursorFactory<DbVehicle> __CURSOR_FACTORY = new DbVehicleCursor.Factory();

    public static final DbVehicleIdGetter __ID_GETTER = new DbVehicleIdGetter();

    /**
     * Kept above the Property fields because their initializers reference it, and static fields
     * initialize top to bottom.
     */
    public final static DbVehicle_ __INSTANCE = new DbVehicle_();

    /**
     * The two numbers are the ordinal and the property id. The trailing true and name mark this as
     * the key property, stored as tableID.
     */
    public final static Property<DbVehicle> tableID =
            new Property<>(__INSTANCE, 0, 1, long.class, "tableID", true, "tableID");

    public final static Property<DbVehicle> uuId = new Property<>(__INSTANCE, 1, 2, String.class, "uuId");

    public final static Property<DbVehicle> fuelType =
            new Property<>(__INSTANCE, 2, 3, String.class, "fuelType");

    public final static Property<DbVehicle> iotDeviceId =
            new Property<>(__INSTANCE, 3, 4, String.class, "iotDeviceId");

    public final static Property<DbVehicle> lineId = new Property<>(__INSTANCE, 4, 5, String.class, "lineId");

    /**
     * Ordinal 5 and id 6: DbVehicleCursor sends 6 beside plateNumber in its closing call, or 0
     * when plateNumber is null.
     */
    public final static Property<DbVehicle> plateNumber =
            new Property<>(__INSTANCE, 5, 6, String.class, "plateNumber");

    public final static Property<DbVehicle> vehicleCode =
            new Property<>(__INSTANCE, 6, 7, String.class, "vehicleCode");

    public final static Property<DbVehicle> vehicleId =
            new Property<>(__INSTANCE, 7, 8, String.class, "vehicleId");

    /**
     * Order must match ordinals 0 through 7. A raw array with an unchecked cast is used because
     * generic arrays cannot be created directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbVehicle>[] __ALL_PROPERTIES = new Property[]{
            tableID,
            uuId,
            fuelType,
            iotDeviceId,
            lineId,
            plateNumber,
            vehicleCode,
            vehicleId
    };

    public final static Property<DbVehicle> __ID_PROPERTY = tableID;

    @Override
    
    public Property<DbVehicle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbVehicle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    
    public CursorFactory<DbVehicle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DbVehicle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    
    public Class<DbVehicle> getEntityClass() {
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
     * The store gets an object's key by calling getId, which returns tableID.
     */
    public static final class DbVehicleIdGetter implements IdGetter<DbVehicle> {
        @Override
        public long getId(DbVehicle object) {
            return object.getTableID();
        }
    }
}
