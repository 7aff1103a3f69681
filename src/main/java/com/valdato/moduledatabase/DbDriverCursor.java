/*
 * Writes DbDriver objects, a key plus six strings, into the ObjectBox store. put reads each field
 * from the entity and pairs it with the property id that DbDriver_ defines. It then hands the
 * values to the native cursor in two calls: the first opens the record and the second finishes it
 * and returns the stored id. The Factory lets the store build this cursor for a transaction, and
 * getId reads the key through the id getter shared with DbDriver_.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbDriverCursor extends Cursor<DbDriver> {
    public static final DbDriver_.DbDriverIdGetter ID_GETTER = DbDriver_.__ID_GETTER;

    /**
     * Property ids are read from DbDriver_ when the class loads. put sends these ids, not
     * ordinals, to tell the store which property each value belongs to.
     */
    public static final int __ID_uuId = DbDriver_.uuId.id;
    public static final int __ID_driverId = DbDriver_.driverId.id;
    public static final int __ID_driverName = DbDriver_.driverName.id;
    public static final int __ID_lineId = DbDriver_.lineId.id;
    public static final int __ID_mobile = DbDriver_.mobile.id;
    public static final int __ID_workNo = DbDriver_.workNo.id;

    public DbDriverCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDriver_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbDriver entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbDriver entity) {
        String uuId = entity.getUuId();
        // A null string is paired with id 0 instead of its property id, which leaves that slot
        // unused so the field is not written.
        int __id1 = uuId != null ? __ID_uuId : 0;
        String driverId = entity.getDriverId();
        int __id2 = driverId != null ? __ID_driverId : 0;
        String driverName = entity.getDriverName();
        int __id3 = driverName != null ? __ID_driverName : 0;
        String lineId = entity.getLineId();
        int __id4 = lineId != null ? __ID_lineId : 0;

        // This call has only four string slots, so it carries the first four strings and opens the
        // put. It passes 0 as the key because only the completing call takes the entity's id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, uuId, __id2, driverId,
                __id3, driverName, __id4, lineId);

        String mobile = entity.getMobile();
        int __id5 = mobile != null ? __ID_mobile : 0;
        String workNo = entity.getWorkNo();
        int __id6 = workNo != null ? __ID_workNo : 0;

        // The completing call carries mobile and workNo, and every other string, byte-array and
        // numeric slot gets id 0 so it is ignored. A tableID of 0 asks the store for a new id; any
        // other value replaces the record with that id.
        long __assignedId = collect313311(this.cursor, entity.getTableID(), PUT_FLAG_COMPLETE,
                __id5, mobile, __id6, workNo, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates that record
        // instead of adding another.
        entity.setTableID(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbDriver> {

        @Override
        public Cursor<DbDriver> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDriverCursor(tx, cursor, boxStore);
        }
    }
}
