/*
 * Writes DbPoup objects, two strings and a boolean, into the ObjectBox store in one native call
 * that both opens and completes the put. The assigned id is then copied back into the entity. The
 * Factory creates the cursor for a transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbPoupCursor extends Cursor<DbPoup> {
    public static final DbPoup_.DbPoupIdGetter ID_GETTER = DbPoup_.__ID_GETTER;

    public static final int __ID_date = DbPoup_.date.id;
    public static final int __ID_userid = DbPoup_.userid.id;
    public static final int __ID_tag = DbPoup_.tag.id;

    public DbPoupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbPoup_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbPoup entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbPoup entity) {
        String date = entity.getDate();
        // Null strings are sent with id 0 so their slots are skipped and nothing is stored for
        // them.
        int __id1 = date != null ? __ID_date : 0;
        String userid = entity.getUserid();
        int __id2 = userid != null ? __ID_userid : 0;

        // The boolean goes into a numeric slot as 1 or 0, always with its real id; for example, a
        // tag of true sends 1. Two string slots and the byte-array slot stay at id 0. A tableID of
        // 0 gets a new id.
        long __assignedId = collect313311(this.cursor, entity.getTableID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, date, __id2, userid, 0, null, 0, null, __ID_tag, entity.getTag() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copying the id back makes later puts of this object update the same record instead of
        // adding one.
        entity.setTableID(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbPoup> {

        @Override
        public Cursor<DbPoup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbPoupCursor(tx, cursor, boxStore);
        }
    }
}
