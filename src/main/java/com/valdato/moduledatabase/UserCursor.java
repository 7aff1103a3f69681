/*
 * Writes User objects into the ObjectBox store for the Box API. A new cursor is created for each
 * transaction through the nested Factory, which User_ registers as the entity's cursor factory.
 * The static __ID_ constants cache the property IDs from User_, so put can pass them to the native
 * collect calls without looking them up each time. put reads all sixteen string fields, sends them
 * in four batches of four, and writes the ID the store returns back into the entity.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
  /**
   * Shares the getter from User_, so the ID seen here always comes from getTableID.
   */
  public static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

  /**
   * These hold property IDs, not ordinals, so loginName is 2 but user_id is 18. These are the
   * numbers the native layer stores each value under.
   */
  public static final int __ID_loginName = User_.loginName.id;

  public static final int __ID_loginPwd = User_.loginPwd.id;

  public static final int __ID_user_id = User_.user_id.id;

  public static final int __ID_image = User_.image.id;

  public static final int __ID_mobile = User_.mobile.id;

  public static final int __ID_nick_name = User_.nick_name.id;

  public static final int __ID_company = User_.company.id;

  public static final int __ID_real_name = User_.real_name.id;

  public static final int __ID_vip_level = User_.vip_level.id;

  public static final int __ID_credit_score = User_.credit_score.id;

  public static final int __ID_nickname = User_.nickname.id;

  public static final int __ID_referee_num = User_.referee_num.id;

  public static final int __ID_date_joined = User_.date_joined.id;

  public static final int __ID_username = User_.username.id;

  public static final int __ID_money_balance = User_.money_balance.id;

  public static final int __ID_credit_time = User_.credit_time.id;

  public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, User_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes the entity's properties in batches; a property ID of 0 marks a null value.
   *
   * @return The entity ID as stored.
   */
  @Override
  public final long put(User entity) {
    String loginName = entity.getLoginName();
    // For example, with loginName null, __id1 is 0, and only the other three slots of the first
    // batch carry values.
    int __id1 = loginName != null ? __ID_loginName : 0;
    String loginPwd = entity.getLoginPwd();
    int __id2 = loginPwd != null ? __ID_loginPwd : 0;
    String user_id = entity.getUser_id();
    int __id3 = user_id != null ? __ID_user_id : 0;
    String image = entity.getImage();
    int __id4 = image != null ? __ID_image : 0;
    // Flag 1 opens the put, and the key argument stays 0 on every batch except the last. The
    // batches run in this order on the same cursor.
    collect400000(cursor, 0, 1, __id1, loginName, __id2, loginPwd, __id3, user_id, __id4, image);

    String mobile = entity.getMobile();
    int __id6 = mobile != null ? __ID_mobile : 0;
    String nick_name = entity.getNick_name();
    int __id7 = nick_name != null ? __ID_nick_name : 0;
    String company = entity.getCompany();
    int __id8 = company != null ? __ID_company : 0;
    String real_name = entity.getReal_name();
    int __id9 = real_name != null ? __ID_real_name : 0;
    collect400000(cursor, 0, 0, __id6, mobile, __id7, nick_name, __id8, company, __id9, real_name);

    String vip_level = entity.getVip_level();
    int __id10 = vip_level != null ? __ID_vip_level : 0;
    String credit_score = entity.getCredit_score();
    int __id11 = credit_score != null ? __ID_credit_score : 0;
    String nickname = entity.getNickname();
    int __id12 = nickname != null ? __ID_nickname : 0;
    String referee_num = entity.getReferee_num();
    int __id13 = referee_num != null ? __ID_referee_num : 0;
    collect400000(cursor, 0, 0, __id10, vip_level, __id11, credit_score, __id12, nickname, __id13, referee_num);

    String date_joined = entity.getDate_joined();
    int __id14 = date_joined != null ? __ID_date_joined : 0;
    String username = entity.getUsername();
    int __id15 = username != null ? __ID_username : 0;
    String money_balance = entity.getMoney_balance();
    int __id16 = money_balance != null ? __ID_money_balance : 0;
    String credit_time = entity.getCredit_time();
    int __id17 = credit_time != null ? __ID_credit_time : 0;
    // The final batch carries flag 2 to complete the put, with the entity's current tableID as the
    // key. An ID of 0 lets the store assign a new one. The returned ID is written back so that a
    // later put updates the same object instead of inserting it again.
    long __insertedId = collect400000(cursor, entity.getTableID(), 2, __id14, date_joined, __id15, username, __id16, money_balance, __id17, credit_time);
    entity.setTableID(__insertedId);
    return __insertedId;
  }

  public static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UserCursor(tx, cursor, boxStore);
    }
  }
}
