/*
 * Describes the ScheNotice entity to the ObjectBox store: its name, entity ID 5, the factory for
 * the cursors that write it, the getter that reads its ID, and one Property per stored field.
 * Every member is a static constant built in declaration order, so the shared __INSTANCE exists
 * before any Property receives it. The EntityInfo getters just return these constants. The store
 * consults this metadata when it opens boxes and cursors, and queries name fields through the
 * Property constants.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ScheNotice_ implements EntityInfo<ScheNotice> {
  public static final String __DB_NAME = "ScheNotice";

  /**
   * Must stay equal to the literal that getEntityId returns, since both report the same entity.
   */
  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "ScheNotice";

  public static final Class<ScheNotice> __ENTITY_CLASS = ScheNotice.class;

  /**
   * Each cursor the store opens for ScheNotice comes from this factory, so the code that writes
   * the entity lives in ScheNoticeCursor.
   */
  public static final CursorFactory<ScheNotice> __CURSOR_FACTORY = new ScheNoticeCursor.Factory();

  public static final ScheNoticeIdGetter __ID_GETTER = new ScheNoticeIdGetter();

  /**
   * Declared before the properties because each Property constructor receives __INSTANCE, and a
   * static field read before its initializer runs is still null.
   */
  public static final ScheNotice_ __INSTANCE = new ScheNotice_();

  /**
   * Arguments are the entity info, the ordinal in __ALL_PROPERTIES, the property ID, the Java
   * type, the name, the ID flag and the database name. tableId is the only property flagged as the
   * ID, with ordinal 0 and property ID 1.
   */
  public static final Property<ScheNotice> tableId =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "tableId", true, "tableId");

  /**
   * In this entity the property ID is always the ordinal plus one, for example bigType is 1 and 2
   * and markerId is 21 and 22. The Java type given, such as Integer.TYPE here or String for
   * isOpen, describes how each value is stored.
   */
  public static final Property<ScheNotice> bigType =
      new Property<>(__INSTANCE, 1, 2, Integer.TYPE, "bigType");

  public static final Property<ScheNotice> bigTypeName =
      new Property<>(__INSTANCE, 2, 3, String.class, "bigTypeName");

  public static final Property<ScheNotice> corpId =
      new Property<>(__INSTANCE, 3, 4, String.class, "corpId");

  public static final Property<ScheNotice> creatTime =
      new Property<>(__INSTANCE, 4, 5, Long.TYPE, "creatTime");

  public static final Property<ScheNotice> creator =
      new Property<>(__INSTANCE, 5, 6, String.class, "creator");

  public static final Property<ScheNotice> effEndTime =
      new Property<>(__INSTANCE, 6, 7, String.class, "effEndTime");

  public static final Property<ScheNotice> effStartTime =
      new Property<>(__INSTANCE, 7, 8, String.class, "effStartTime");

  public static final Property<ScheNotice> isOpen =
      new Property<>(__INSTANCE, 8, 9, String.class, "isOpen");

  public static final Property<ScheNotice> isTop =
      new Property<>(__INSTANCE, 9, 10, Integer.TYPE, "isTop");

  public static final Property<ScheNotice> modifier =
      new Property<>(__INSTANCE, 10, 11, String.class, "modifier");

  public static final Property<ScheNotice> modifyTime =
      new Property<>(__INSTANCE, 11, 12, String.class, "modifyTime");

  public static final Property<ScheNotice> smallType =
      new Property<>(__INSTANCE, 12, 13, Integer.TYPE, "smallType");

  public static final Property<ScheNotice> smallTypeName =
      new Property<>(__INSTANCE, 13, 14, String.class, "smallTypeName");

  public static final Property<ScheNotice> sort =
      new Property<>(__INSTANCE, 14, 15, Integer.TYPE, "sort");

  public static final Property<ScheNotice> userId =
      new Property<>(__INSTANCE, 15, 16, String.class, "userId");

  public static final Property<ScheNotice> uuid =
      new Property<>(__INSTANCE, 16, 17, String.class, "uuid");

  public static final Property<ScheNotice> isNew =
      new Property<>(__INSTANCE, 17, 18, Boolean.TYPE, "isNew");

  public static final Property<ScheNotice> messageTime =
      new Property<>(__INSTANCE, 18, 19, String.class, "messageTime");

  public static final Property<ScheNotice> dateTime =
      new Property<>(__INSTANCE, 19, 20, String.class, "dateTime");

  public static final Property<ScheNotice> messageContent =
      new Property<>(__INSTANCE, 20, 21, String.class, "messageContent");

  public static final Property<ScheNotice> markerId =
      new Property<>(__INSTANCE, 21, 22, String.class, "markerId");

  /**
   * Follows ordinal order, so index i holds the property with ordinal i. The unchecked cast is
   * needed because Java cannot create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ScheNotice>[] __ALL_PROPERTIES = new Property[]{
      tableId,
      bigType,
      bigTypeName,
      corpId,
      creatTime,
      creator,
      effEndTime,
      effStartTime,
      isOpen,
      isTop,
      modifier,
      modifyTime,
      smallType,
      smallTypeName,
      sort,
      userId,
      uuid,
      isNew,
      messageTime,
      dateTime,
      messageContent,
      markerId
  };

  public static final Property<ScheNotice> __ID_PROPERTY = tableId;

  @Override
  public Property<ScheNotice>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<ScheNotice> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<ScheNotice> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<ScheNotice> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ScheNotice> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public String getEntityName() {
    return "ScheNotice";
  }

  /**
   * Reads the ID through getTableId. ObjectBox treats an ID of 0 as an object that has not been
   * stored yet.
   */
  public static final class ScheNoticeIdGetter implements IdGetter<ScheNotice> {
    @Override
    public long getId(ScheNotice object) {
      return object.getTableId();
    }
  }
}
