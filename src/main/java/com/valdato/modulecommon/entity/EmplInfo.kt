/*
 * Holds one employee's account and profile data as a Serializable data class. Only loginName and
 * loginPwd have defaults (null). All four var fields stay mutable after construction.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

data class EmplInfo(
    var loginName: String? = null,
    var loginPwd: String? = null,
    var user_id: String?,
    var image: String?,
    val company: String?,
    val mobile: String?,
    val nick_name: Int,
    val real_name: String?,
    val vip_level: String?,
    val credit_score: String?,
    val nickname: String?,
    val date_joined: String?,
    val username: String?,
    val referee_num: String?
) : Serializable
