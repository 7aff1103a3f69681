/*
 * Nullable date paired with total and count, which default to 0 when omitted.
 */
package com.valdato.modulecommon.entity

data class DrivingRecord(
    val date: String?,
    val total: Int = 0,
    val count: Int = 0
)
