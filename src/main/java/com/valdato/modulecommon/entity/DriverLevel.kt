/*
 * Driver record whose five fields are all nullable and compared by value.
 */
package com.valdato.modulecommon.entity

data class DriverLevel(
    val driverId: String?,
    val driverName: String?,
    val lineId: String?,
    val mobile: String?,
    val workNo: String?
)
