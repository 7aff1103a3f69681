/*
 * Writes DbVehicle objects into the ObjectBox store. The seven string fields are more than one
 * native call carries, so put splits them. The first four go in an opening call. The last three go
 * in a closing call that carries the current tableID and returns the assigned key, which is
 * written back to the entity. The Factory creates cursors for a given transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "DbVehicle".
 */
public final class DbVehicleCursor extends Cursor<DbVehicle> {
    public final static DbVehicle_.DbVehicleIdGetter ID_GETTER = DbVehicle_.__ID_GETTER;

    public final static int __ID_uuId = DbVehicle_.uuId.id;
    public final static int __ID_fuelType = DbVehicle_.fuelType.id;
    public final static int __ID_iotDeviceId = DbVehicle_.iotDeviceId.id;
    public final static int __ID_lineId = DbVehicle_.lineId.id;
    public final static int __ID_plateNumber = DbVehicle_.plateNumber.id;
    public final static int __ID_vehicleCode = DbVehicle_.vehicleCode.id;
    public final static int __ID_vehicleId = DbVehicle_.vehicleId.id;

    public DbVehicleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbVehicle_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbVehicle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbVehicle entity) {
        String uuId = entity.getUuId();
        // Id 0 marks the pair as absent, so a null field is skipped, not stored.
        int __id1 = uuId != null ? __ID_uuId : 0;
        String fuelType = entity.getFuelType();
        int __id2 = fuelType != null ? __ID_fuelType : 0;
        String iotDeviceId = entity.getIotDeviceId();
        int __id3 = iotDeviceId != null ? __ID_iotDeviceId : 0;
        String lineId = entity.getLineId();
        int __id4 = lineId != null ? __ID_lineId : 0;
        // The opening part passes key 0 and flag 1 (first part of a put) and returns nothing used.
        // The object is only finished by the call below.
        collect400000(cursor, 0, 1,
                __id1, uuId, __id2, fuelType, __id3, iotDeviceId, __id4, lineId);

        String plateNumber = entity.getPlateNumber();
        int __id5 = plateNumber != null ? __ID_plateNumber : 0;
        String vehicleCode = entity.getVehicleCode();
        int __id6 = vehicleCode != null ? __ID_vehicleCode : 0;
        String vehicleId = entity.getVehicleId();
        int __id7 = vehicleId != null ? __ID_vehicleId : 0;

        // Flag 2 closes the put with the real tableID. Every other slot is unused and sent with id
        // 0: the fourth string, the byte array, three longs, three ints, the float and the double.
        long __assignedId = collect313311(cursor, entity.getTableID(), 2,
                __id5, plateNumber, __id6, vehicleCode, __id7, vehicleId, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // With the key stored, a second put of this object updates it rather than inserting a
        // copy.
        entity.setTableID(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbVehicle> {
        @Override
        public Cursor<DbVehicle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new DbVehicleCursor(tx, cursorHandle, boxStore);
        }
    }
}
