/*
 * Data class, so equals, hashCode and copy cover all fifteen read-only properties; the Int fields
 * cannot be null.
 */
package com.valdato.modulemain.entity

data class AppMenu(
    val appCode: String?,
    val code: String?,
    val id: String?,
    val menuId: Int,
    val menuResps: String?,
    val name: String?,
    val orderNum: Int,
    val parentId: Int,
    val remark: String?,
    val requestType: String?,
    val secondValidation: Int,
    val status: Int,
    val type: String?,
    val url: String?,
    val visible: Int)
