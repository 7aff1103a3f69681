/*
 * Writes DbToken objects into the ObjectBox store. put reads the four string fields and sends
 * them, with the current tableID, in one native call. It then stores the returned key back on the
 * entity. Property ids are copied once from DbToken_. The Factory lets the store build a cursor
 * tied to a transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "DbToken".
 */
public final class DbTokenCursor extends Cursor<DbToken> {
    /**
     * Shared getter from DbToken_, so getId here and in DbToken_ read the key the same way.
     */
    public final static DbToken_.DbTokenIdGetter ID_GETTER = DbToken_.__ID_GETTER;

    public final static int __ID_access_token = DbToken_.access_token.id;
    public final static int __ID_token_type = DbToken_.token_type.id;
    public final static int __ID_refresh_token = DbToken_.refresh_token.id;
    public final static int __ID_scope = DbToken_.scope.id;

    public DbTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbToken_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbToken entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbToken entity) {
        String access_token = entity.getAccess_token();
        // A property id of 0 tells the native call to skip that pair, so a null field is left out
        // rather than written. For example, a token with no refresh_token sends 0 and null as its
        // third pair.
        int __id1 = access_token != null ? __ID_access_token : 0;
        String token_type = entity.getToken_type();
        int __id2 = token_type != null ? __ID_token_type : 0;
        String refresh_token = entity.getRefresh_token();
        int __id3 = refresh_token != null ? __ID_refresh_token : 0;
        String scope = entity.getScope();
        int __id4 = scope != null ? __ID_scope : 0;

        // single call: flags mark it as both first and last part of the put
        long __assignedId = collect400000(cursor, entity.getTableID(), 3,
                __id1, access_token, __id2, token_type, __id3, refresh_token, __id4, scope);

        // Writing the key back means a later put of the same object updates its record instead of
        // inserting another.
        entity.setTableID(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbToken> {
        @Override
        public Cursor<DbToken> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new DbTokenCursor(tx, cursorHandle, boxStore);
        }
    }
}
