/*
 * Writes ScheNotice objects into the store through the native collect calls inherited from Cursor.
 * The constant property IDs are read from ScheNotice_ when the class loads. put then gathers the
 * entity's values into a fixed sequence of collect calls and copies the returned ID back into the
 * entity. Factory lets the store create this cursor for a given transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ScheNotice".
 */
@SuppressWarnings("unused")
public final class ScheNoticeCursor extends Cursor<ScheNotice> {
    public static final ScheNotice_.ScheNoticeIdGetter ID_GETTER = ScheNotice_.__ID_GETTER;

    /**
     * Each constant caches a property ID from ScheNotice_, so put does not look it up on every
     * call. tableId has no such constant because it travels as the key argument of the final
     * collect.
     */
    public final static int __ID_bigType = ScheNotice_.bigType.id;

    public final static int __ID_bigTypeName = ScheNotice_.bigTypeName.id;

    public final static int __ID_corpId = ScheNotice_.corpId.id;

    public final static int __ID_creatTime = ScheNotice_.creatTime.id;

    public final static int __ID_creator = ScheNotice_.creator.id;

    public final static int __ID_effEndTime = ScheNotice_.effEndTime.id;

    public final static int __ID_effStartTime = ScheNotice_.effStartTime.id;

    public final static int __ID_isOpen = ScheNotice_.isOpen.id;

    public final static int __ID_isTop = ScheNotice_.isTop.id;

    public final static int __ID_modifier = ScheNotice_.modifier.id;

    public final static int __ID_modifyTime = ScheNotice_.modifyTime.id;

    public final static int __ID_smallType = ScheNotice_.smallType.id;

    public final static int __ID_smallTypeName = ScheNotice_.smallTypeName.id;

    public final static int __ID_sort = ScheNotice_.sort.id;

    public final static int __ID_userId = ScheNotice_.userId.id;

    public final static int __ID_uuid = ScheNotice_.uuid.id;

    public final static int __ID_isNew = ScheNotice_.isNew.id;

    public final static int __ID_messageTime = ScheNotice_.messageTime.id;

    public final static int __ID_dateTime = ScheNotice_.dateTime.id;

    public final static int __ID_messageContent = ScheNotice_.messageContent.id;

    public final static int __ID_markerId = ScheNotice_.markerId.id;

    public ScheNoticeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // ScheNotice_.__INSTANCE tells the base class which entity and properties this cursor
        // serves.
        super(tx, cursor, ScheNotice_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScheNotice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the stored entity
     */
    @Override
    public final long put(ScheNotice entity) {
        // Strings are collected four at a time; the final call writes the rest and returns the assigned ID.
        String bigTypeName = entity.getBigTypeName();
        // A null string is sent with ID 0 instead of its property ID, so its slot carries no
        // value. The same pattern applies to each string below.
        int __id3 = bigTypeName != null ? __ID_bigTypeName : 0;
        String corpId = entity.getCorpId();
        int __id4 = corpId != null ? __ID_corpId : 0;
        String creator = entity.getCreator();
        int __id6 = creator != null ? __ID_creator : 0;
        String effEndTime = entity.getEffEndTime();
        int __id7 = effEndTime != null ? __ID_effEndTime : 0;

        // Only this first call passes flag 1, the middle calls pass 0 and only the final call
        // returns an ID. These calls therefore have to stay in this order.
        collect400000(cursor, 0L, 1, __id3, bigTypeName, __id4, corpId, __id6, creator, __id7, effEndTime);

        String effStartTime = entity.getEffStartTime();
        int __id8 = effStartTime != null ? __ID_effStartTime : 0;
        // isOpen() returns a String, unlike isTop(), so it travels in a string slot here.
        String open = entity.isOpen();
        int __id9 = open != null ? __ID_isOpen : 0;
        String modifier = entity.getModifier();
        int __id11 = modifier != null ? __ID_modifier : 0;
        String modifyTime = entity.getModifyTime();
        int __id12 = modifyTime != null ? __ID_modifyTime : 0;

        collect400000(cursor, 0L, 0, __id8, effStartTime, __id9, open, __id11, modifier, __id12, modifyTime);

        String smallTypeName = entity.getSmallTypeName();
        int __id14 = smallTypeName != null ? __ID_smallTypeName : 0;
        String userId = entity.getUserId();
        int __id16 = userId != null ? __ID_userId : 0;
        String uuid = entity.getUuid();
        int __id17 = uuid != null ? __ID_uuid : 0;
        String messageTime = entity.getMessageTime();
        int __id19 = messageTime != null ? __ID_messageTime : 0;

        collect400000(cursor, 0L, 0, __id14, smallTypeName, __id16, userId, __id17, uuid, __id19, messageTime);

        String dateTime = entity.getDateTime();
        int __id20 = dateTime != null ? __ID_dateTime : 0;
        String messageContent = entity.getMessageContent();
        int __id21 = messageContent != null ? __ID_messageContent : 0;
        String markerId = entity.getMarkerId();
        int __id22 = markerId != null ? __ID_markerId : 0;

        // The last three strings go first, then the unused slot is filled with 0 and null. The
        // numeric fields follow, with isNew converted to 1 or 0. Trailing IDs of 0 with zero
        // values fill slots this entity does not use, and the current table ID is passed as the
        // key.
        long __assignedId = collect313311(cursor, entity.getTableId(), 2, __id20, dateTime,
                __id21, messageContent, __id22, markerId, 0, null,
                __ID_creatTime, entity.getCreatTime(), __ID_bigType, entity.getBigType(), __ID_isTop, entity.isTop(),
                __ID_smallType, entity.getSmallType(), __ID_sort, entity.getSort(), __ID_isNew, entity.isNew() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        // Writing the ID back means a later put of the same object passes this ID as its key
        // again, so it targets the same record.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    /**
     * Each call creates a new cursor from the transaction and native cursor handle that the store
     * supplies.
     */
    public static final class Factory implements CursorFactory<ScheNotice> {
        @Override
        public Cursor<ScheNotice> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScheNoticeCursor(tx, cursor, boxStore);
        }
    }
}
