/*
 * Holds the ObjectBox metadata for the User entity: its name, entity ID 6, the factory that makes
 * UserCursor instances, the ID getter, and one Property constant per field. UserCursor reads the
 * id of each Property here to tag the values it writes, so these numbers decide where each field
 * is stored. All constants are static and built top to bottom, with __INSTANCE created before the
 * properties that take it.
 */
package com.valdato.moduledatabase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {
  public static final String __DB_NAME = "User";

  public static final int __ENTITY_ID = 6;

  public static final String __ENTITY_NAME = "User";

  public static final Class<User> __ENTITY_CLASS = User.class;

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

  public static final UserIdGetter __ID_GETTER = new UserIdGetter();

  public static final User_ __INSTANCE = new User_();

  /**
   * tableID is the ID property, with ordinal 0 and property ID 1. It reaches the store as the key
   * of a put, not inside a value batch.
   */
  public static final Property<User> tableID =
      new Property<>(__INSTANCE, 0, 1, Long.TYPE, "tableID", true, "tableID");

  public static final Property<User> loginName =
      new Property<>(__INSTANCE, 1, 2, String.class, "loginName");

  public static final Property<User> loginPwd =
      new Property<>(__INSTANCE, 2, 3, String.class, "loginPwd");

  /**
   * Property IDs here do not follow ordinal order: user_id has ordinal 3 but ID 18, and username
   * has ordinal 14 but ID 4. The ordinal gives the position in __ALL_PROPERTIES, while the ID
   * names the stored field.
   */
  public static final Property<User> user_id =
      new Property<>(__INSTANCE, 3, 18, String.class, "user_id");

  public static final Property<User> image =
      new Property<>(__INSTANCE, 4, 19, String.class, "image");

  public static final Property<User> mobile =
      new Property<>(__INSTANCE, 5, 21, String.class, "mobile");

  public static final Property<User> nick_name =
      new Property<>(__INSTANCE, 6, 22, String.class, "nick_name");

  public static final Property<User> company =
      new Property<>(__INSTANCE, 7, 28, String.class, "company");

  public static final Property<User> real_name =
      new Property<>(__INSTANCE, 8, 29, String.class, "real_name");

  public static final Property<User> vip_level =
      new Property<>(__INSTANCE, 9, 24, String.class, "vip_level");

  public static final Property<User> credit_score =
      new Property<>(__INSTANCE, 10, 25, String.class, "credit_score");

  public static final Property<User> nickname =
      new Property<>(__INSTANCE, 11, 26, String.class, "nickname");

  public static final Property<User> referee_num =
      new Property<>(__INSTANCE, 12, 27, String.class, "referee_num");

  public static final Property<User> date_joined =
      new Property<>(__INSTANCE, 13, 30, String.class, "date_joined");

  public static final Property<User> username =
      new Property<>(__INSTANCE, 14, 4, String.class, "username");

  public static final Property<User> money_balance =
      new Property<>(__INSTANCE, 15, 31, String.class, "money_balance");

  public static final Property<User> credit_time =
      new Property<>(__INSTANCE, 16, 32, String.class, "credit_time");

  /**
   * Listed in ordinal order, so index i holds the property with ordinal i.
   */
  @SuppressWarnings("unchecked")
  public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
      tableID,
      loginName,
      loginPwd,
      user_id,
      image,
      mobile,
      nick_name,
      company,
      real_name,
      vip_level,
      credit_score,
      nickname,
      referee_num,
      date_joined,
      username,
      money_balance,
      credit_time
  };

  public static final Property<User> __ID_PROPERTY = tableID;

  @Override
  public Property<User>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Returns the same 6 as __ENTITY_ID, so the two must be changed together.
    return 6;
  }

  @Override
  public String getEntityName() {
    return "User";
  }

  /**
   * Returns getTableID, the same field that UserCursor.put writes back after the store assigns an
   * ID.
   */
  public static final class UserIdGetter implements IdGetter<User> {
    @Override
    public long getId(User object) {
      return object.getTableID();
    }
  }
}
