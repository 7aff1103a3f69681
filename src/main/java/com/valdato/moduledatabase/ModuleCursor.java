/*
 * Writes Module objects into the ObjectBox store across three native calls. The first two each
 * carry four string fields. The last carries icon and three booleans as longs, together with the
 * key from getId, and returns the assigned key. put then hands that key to setId. Property ids are
 * copied from Module_, and the Factory builds a cursor for a given transaction.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Module".
 */
public final class ModuleCursor extends Cursor<Module> {
    public final static Module_.ModuleIdGetter ID_GETTER = Module_.__ID_GETTER;

    public final static int __ID_uuid = Module_.uuid.id;
    public final static int __ID_appId = Module_.appId.id;
    public final static int __ID_menuCode = Module_.menuCode.id;
    public final static int __ID_menuName = Module_.menuName.id;
    public final static int __ID_displayOrder = Module_.displayOrder.id;
    public final static int __ID_type = Module_.type.id;
    public final static int __ID_text = Module_.text.id;
    public final static int __ID_icon = Module_.icon.id;
    public final static int __ID_userId = Module_.userId.id;
    public final static int __ID_drage = Module_.drage.id;
    public final static int __ID_isSelected = Module_.isSelected.id;
    public final static int __ID_isFrequentUsed = Module_.isFrequentUsed.id;

    public ModuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Module_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Module entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Module entity) {
        String uuid = entity.getUuid();
        // Id 0 means the pair is skipped, so a null string is not written.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String appId = entity.getAppId();
        int __id2 = appId != null ? __ID_appId : 0;
        String menuCode = entity.getMenuCode();
        int __id3 = menuCode != null ? __ID_menuCode : 0;
        String menuName = entity.getMenuName();
        int __id4 = menuName != null ? __ID_menuName : 0;
        // Opening part of the put: key 0 and flag 1, with no result used.
        collect400000(cursor, 0, 1,
                __id1, uuid, __id2, appId, __id3, menuCode, __id4, menuName);

        String displayOrder = entity.getDisplayOrder();
        int __id5 = displayOrder != null ? __ID_displayOrder : 0;
        String type = entity.getType();
        int __id6 = type != null ? __ID_type : 0;
        String text = entity.getText();
        int __id7 = text != null ? __ID_text : 0;
        String userId = entity.getUserId();
        int __id8 = userId != null ? __ID_userId : 0;
        // A middle part carries flag 0, being neither first nor last, and key 0. It adds
        // displayOrder, type, text and userId.
        collect400000(cursor, 0, 0,
                __id5, displayOrder, __id6, type, __id7, text, __id8, userId);

        // The closing part (flag 2) passes the real key from getId and receives the assigned one.
        // The booleans drage, isSelected and isFrequentUsed are sent as 1L or 0L, next to icon, in
        // the four long slots.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_icon, entity.getIcon(),
                __ID_drage, entity.getDrage() ? 1L : 0L,
                __ID_isSelected, entity.isSelected() ? 1L : 0L,
                __ID_isFrequentUsed, entity.isFrequentUsed() ? 1L : 0L);

        // Saving the key through setId makes a repeat put of this object update its record instead
        // of adding a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    public static final class Factory implements CursorFactory<Module> {
        @Override
        public Cursor<Module> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ModuleCursor(tx, cursorHandle, boxStore);
        }
    }
}
