/*
 * Writes IndexBean objects into the ObjectBox store in two native calls. The first carries four of
 * the five strings. The second carries userId, the three int fields, the boolean and the current
 * tableID, and returns the key, which put writes back. Property ids come from IndexBean_, and the
 * Factory builds cursors for a transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "IndexBean".
 */
public final class IndexBeanCursor extends Cursor<IndexBean> {
    public final static IndexBean_.IndexBeanIdGetter ID_GETTER = IndexBean_.__ID_GETTER;

    public final static int __ID_uuid = IndexBean_.uuid.id;
    public final static int __ID_metricsType = IndexBean_.metricsType.id;
    public final static int __ID_metricsName = IndexBean_.metricsName.id;
    public final static int __ID_attributeName = IndexBean_.attributeName.id;
    public final static int __ID_tag = IndexBean_.tag.id;
    public final static int __ID_from = IndexBean_.from.id;
    public final static int __ID_userId = IndexBean_.userId.id;
    public final static int __ID_isCheck = IndexBean_.isCheck.id;
    public final static int __ID_type = IndexBean_.type.id;

    public IndexBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IndexBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(IndexBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(IndexBean entity) {
        String metricsName = entity.getMetricsName();
        // A null string is sent with id 0 so its pair is skipped. For example, a null tag leaves
        // the third pair as 0 and null.
        int __id1 = metricsName != null ? __ID_metricsName : 0;
        String attributeName = entity.getAttributeName();
        int __id2 = attributeName != null ? __ID_attributeName : 0;
        String tag = entity.getTag();
        int __id3 = tag != null ? __ID_tag : 0;
        String from = entity.getFrom();
        int __id4 = from != null ? __ID_from : 0;
        // First part of a two-part put: key 0 and flag 1, with no result used.
        collect400000(cursor, 0, 1,
                __id1, metricsName, __id2, attributeName, __id3, tag, __id4, from);

        String userId = entity.getUserId();
        int __id5 = userId != null ? __ID_userId : 0;

        // The closing call (flag 2) uses tableID as the key. uuid, metricsType and type are ints
        // carried in the three long slots. isCheck goes in the first int slot as 1 or 0. These
        // primitives have no null case, so they are always written with their real ids.
        long __assignedId = collect313311(cursor, entity.getTableID(), 2,
                __id5, userId, 0, null, 0, null, 0, null, __ID_uuid, entity.getUuid(),
                __ID_metricsType, entity.getMetricsType(), __ID_type, entity.getType(),
                __ID_isCheck, entity.isCheck() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0);

        // Storing the returned key lets the next put of this object update it in place.
        entity.setTableID(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<IndexBean> {
        @Override
        public Cursor<IndexBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new IndexBeanCursor(tx, cursorHandle, boxStore);
        }
    }
}
