/*
 * Writes DbHomeRole objects, seven strings and two int fields, into the ObjectBox store. put
 * gathers the fields, tags each with its property id from DbHomeRole_, and sends them to the
 * native cursor in two calls. The first call opens the record with four strings, and the second
 * adds the rest and returns the stored id, which is copied back into the entity. The Factory
 * builds this cursor for a transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbHomeRoleCursor extends Cursor<DbHomeRole> {
    public static final DbHomeRole_.DbHomeRoleIdGetter ID_GETTER = DbHomeRole_.__ID_GETTER;

    public static final int __ID_userId = DbHomeRole_.userId.id;
    public static final int __ID_userCorpId = DbHomeRole_.userCorpId.id;
    public static final int __ID_postName = DbHomeRole_.postName.id;
    public static final int __ID_typeId = DbHomeRole_.typeId.id;
    public static final int __ID_title = DbHomeRole_.title.id;
    public static final int __ID_marker = DbHomeRole_.marker.id;
    public static final int __ID_status = DbHomeRole_.status.id;
    public static final int __ID_itemType = DbHomeRole_.itemType.id;
    public static final int __ID_driverFlag = DbHomeRole_.driverFlag.id;

    public DbHomeRoleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbHomeRole_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbHomeRole entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbHomeRole entity) {
        String userId = entity.getUserId();
        // A null string is sent with id 0, so its slot is skipped and the field is not stored.
        int __id1 = userId != null ? __ID_userId : 0;
        String userCorpId = entity.getUserCorpId();
        int __id2 = userCorpId != null ? __ID_userCorpId : 0;
        String postName = entity.getPostName();
        int __id3 = postName != null ? __ID_postName : 0;
        String typeId = entity.getTypeId();
        int __id4 = typeId != null ? __ID_typeId : 0;

        // This call has only four string slots, so userId, userCorpId, postName and typeId go
        // first. The key stays 0 here because only the completing call takes the entity's id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, userId, __id2, userCorpId,
                __id3, postName, __id4, typeId);

        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String marker = entity.getMarker();
        int __id6 = marker != null ? __ID_marker : 0;
        String status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;

        // The three string slots take title, marker and status. itemType and driverFlag are ints,
        // which cannot be null, so they are always sent with their real ids in the numeric slots.
        // Every remaining slot has id 0. A tableID of 0 asks the store for a new id.
        long __assignedId = collect313311(this.cursor, entity.getTableID(), PUT_FLAG_COMPLETE,
                __id5, title, __id6, marker, __id7, status, 0, null,
                __ID_itemType, entity.getItemType(),
                __ID_driverFlag, entity.getDriverFlag(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back lets a later put of this object update the same record.
        entity.setTableID(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbHomeRole> {

        @Override
        public Cursor<DbHomeRole> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbHomeRoleCursor(tx, cursor, boxStore);
        }
    }
}
