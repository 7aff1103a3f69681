/*
 * ObjectBox entity holding one stored user record for login: the profile fields are nullable
 * strings, and tableID is the @Id key. A tableID of 0 marks an object ObjectBox has not stored
 * yet, so it assigns an id on first put. It is Serializable, so it can be written with Java
 * serialization.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 *   desc   : 用户表（用作登录）
 */
@Entity
data class User(@Id var tableID: Long = 0,
                var loginName: String? = null,
                var loginPwd: String? = null,
                var user_id: String?,
                var image: String?,
                var mobile: String?,
                var nick_name: String?,

                var company: String?,
                var real_name: String?,
                var vip_level: String?,
                var credit_score: String?,
                var nickname: String?,

                var referee_num: String?,
                var date_joined: String?,
                var username: String?,
                var money_balance: String?,
                var credit_time: String?) : Serializable {

    /**
     * Replaces the data-class default with one string that lists all seventeen properties in
     * declaration order.
     */
    override fun toString(): String {
        return "User(tableID=$tableID, loginName=$loginName, loginPwd=$loginPwd,user_id=$user_id,image=$image,mobile=$mobile,nick_name=$nick_name,company=$company,real_name=$real_name,vip_level=$vip_level,credit_score=$credit_score, nickname=$nickname,referee_num=$referee_num, date_joined=$date_joined,username=$username,money_balance=$money_balance,credit_time=$credit_time)"
    }
}
