/*
 * Writes DbTier objects, a key plus five strings, into the ObjectBox store. put pairs each string
 * with its property id from DbTier_ and sends the values in two native calls: one opens the record
 * and the other completes it and returns the id, which is copied into the entity. The Factory
 * builds the cursor per transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbTierCursor extends Cursor<DbTier> {
    public static final DbTier_.DbTierIdGetter ID_GETTER = DbTier_.__ID_GETTER;

    public static final int __ID_uuId = DbTier_.uuId.id;
    public static final int __ID_lineName = DbTier_.lineName.id;
    public static final int __ID_lineId = DbTier_.lineId.id;
    public static final int __ID_label = DbTier_.label.id;
    public static final int __ID_groupId = DbTier_.groupId.id;

    public DbTierCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTier_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbTier entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DbTier entity) {
        String uuId = entity.getUuId();
        // A null string is given id 0, so its slot is skipped and the field is not written.
        int __id1 = uuId != null ? __ID_uuId : 0;
        String lineName = entity.getLineName();
        int __id2 = lineName != null ? __ID_lineName : 0;
        String lineId = entity.getLineId();
        int __id3 = lineId != null ? __ID_lineId : 0;
        String label = entity.getLabel();
        int __id4 = label != null ? __ID_label : 0;

        // The first four strings fill this call's four string slots and open the put. The key
        // passed here is 0 because only the completing call takes the entity's id.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id1, uuId, __id2, lineName,
                __id3, lineId, __id4, label);

        String groupId = entity.getGroupId();
        int __id5 = groupId != null ? __ID_groupId : 0;

        // groupId takes the first string slot, and every other slot has id 0. A tableID of 0 gets
        // a new id; any other value replaces that record.
        long __assignedId = collect313311(this.cursor, entity.getTableID(), PUT_FLAG_COMPLETE,
                __id5, groupId, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update it rather than insert a
        // copy.
        entity.setTableID(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DbTier> {

        @Override
        public Cursor<DbTier> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTierCursor(tx, cursor, boxStore);
        }
    }
}
