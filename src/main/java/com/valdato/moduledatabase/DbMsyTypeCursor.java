/*
 * Writes DbMsyType objects, a key plus three strings, into the ObjectBox store with a single
 * native call per put. The assigned id is copied back into the entity. The Factory creates the
 * cursor for each transaction, and getId reads tableID through the shared getter.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbMsyTypeCursor extends Cursor<DbMsyType> {
    public static final DbMsyType_.DbMsyTypeIdGetter ID_GETTER = DbMsyType_.__ID_GETTER;

    public static final int __ID_code = DbMsyType_.code.id;
    public static final int __ID_name = DbMsyType_.name.id;
    public static final int __ID_type = DbMsyType_.type.id;

    public DbMsyTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbMsyType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbMsyType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbMsyType entity) {
        String code = entity.getCode();
        // A null string is paired with id 0, which leaves the slot unused so that field is not
        // written.
        int __id1 = code != null ? __ID_code : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;

        // Three strings fit the three string slots of one call, so FIRST and COMPLETE are combined
        // and no opening call is needed. Every other slot carries id 0. With a tableID of 0 the
        // store assigns a new id; otherwise it replaces that record.
        long __assignedId = collect313311(this.cursor, entity.getTableID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, code, __id2, name, __id3, type, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The stored id is written back so that the next put of this object updates the same
        // record.
        entity.setTableID(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbMsyType> {

        @Override
        public Cursor<DbMsyType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbMsyTypeCursor(tx, cursor, boxStore);
        }
    }
}
