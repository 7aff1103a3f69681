/*
 * Describes the Module entity to the ObjectBox store: its names, entity ID 2, a cursor factory, an
 * ID getter and one Property for each stored field. MyObjectBox registers __INSTANCE with the
 * store builder. ModuleCursor and queries then reach the fields through these Property constants.
 * The entity ID, property IDs and names here have to match the values that buildEntityModule
 * writes into the model.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Module".
 */
public final class Module_ implements EntityInfo<Module> {

    public static final String __DB_NAME = "Module";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "Module";
    public static final Class<Module> __ENTITY_CLASS = Module.class;
    public static final CursorFactory<Module> __CURSOR_FACTORY = new ModuleCursor.Factory();

    public static final ModuleIdGetter __ID_GETTER = new ModuleIdGetter();
    /**
     * This must be initialised before the Property fields below. Static fields run in textual
     * order and each Property is built with __INSTANCE, so if this line moved lower they would
     * receive null.
     */
    public static final Module_ __INSTANCE = new Module_();
    /**
     * The first number matches the property's position in __ALL_PROPERTIES (0 to 12). The second
     * is its property ID (1 to 13), the same one buildEntityModule gives it. Only id is built with
     * the extra true argument, and it is also the field assigned to __ID_PROPERTY.
     */
    public static final Property<Module> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Module> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    public static final Property<Module> appId = new Property<>(__INSTANCE, 2, 3, String.class, "appId");
    public static final Property<Module> menuCode = new Property<>(__INSTANCE, 3, 4, String.class, "menuCode");
    public static final Property<Module> menuName = new Property<>(__INSTANCE, 4, 5, String.class, "menuName");
    public static final Property<Module> displayOrder = new Property<>(__INSTANCE, 5, 6, String.class, "displayOrder");
    public static final Property<Module> type = new Property<>(__INSTANCE, 6, 7, String.class, "type");
    public static final Property<Module> text = new Property<>(__INSTANCE, 7, 8, String.class, "text");
    public static final Property<Module> icon = new Property<>(__INSTANCE, 8, 9, int.class, "icon");
    public static final Property<Module> userId = new Property<>(__INSTANCE, 9, 10, String.class, "userId");
    public static final Property<Module> drage = new Property<>(__INSTANCE, 10, 11, boolean.class, "drage");
    public static final Property<Module> isSelected = new Property<>(__INSTANCE, 11, 12, boolean.class, "isSelected");
    public static final Property<Module> isFrequentUsed = new Property<>(__INSTANCE, 12, 13, boolean.class, "isFrequentUsed");

    /**
     * The order here follows the first constructor argument of each Property, 0 through 12, so a
     * new field needs its Property both declared above and listed here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Module>[] __ALL_PROPERTIES = new Property[] {
    id,
    uuid,
    appId,
    menuCode,
    menuName,
    displayOrder,
    type,
    text,
    icon,
    userId,
    drage,
    isSelected,
    isFrequentUsed,
    };

    /**
     * This must stay the same Property that buildEntityModule declares with property ID 1.
     */
    public static final Property<Module> __ID_PROPERTY = id;

    @Override
    public Class<Module> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<Module> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Module> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<Module> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Module>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unused")
    public static final class ModuleIdGetter implements IdGetter<Module> {

        @Override
        public long getId(Module object) {
            // The value comes straight from the entity's getter, and a null object throws
            // NullPointerException.
            return object.getId();
        }
    }

}
