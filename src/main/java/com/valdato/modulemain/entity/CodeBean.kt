/*
 * Every property defaults to null, so the no-argument constructor gives an all-empty bean.
 */
package com.valdato.modulemain.entity

class CodeBean {

    var activated_rule: List<String>? = null
    var code_image_url: String? = null
    var invite_friend_get_money: String? = null
    var referee_num: String? = null
    var title_1: String? = null
    var title_2: String? = null
}
