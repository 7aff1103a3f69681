/*
 * Immutable record of fourteen properties, with nullable text fields and non-null integers; Kotlin
 * generates equals, hashCode, copy and toString from all of them.
 */
package com.valdato.modulecommon.entity

data class StatisticsDriver(
    val cardNumber: String?,
    val corpId: String?,
    val createTime: String?,
    val creator: Int,
    val dispatchType: Int,
    val emplId: String?,
    val emplName: String?,
    val holidayType: Int,
    val lineId: String?,
    val modifier: Int,
    val modifyTime: String?,
    val phoneNo: String?,
    val uuid: String?,
    val workNo: String?
)
