/*
 * Holds one line's details as a mutable record, with paired up and down start times, end times,
 * mileage and site counts.
 */
package com.valdato.modulecommon.entity

/**
 * Every property is a var used by the generated equals and hashCode, so changing one after using
 * the object as a hash key breaks lookups.
 */
data class LineDetailBean(
    var areaCode: String?,
    var areaName: String?,
    var corpId: String?,
    var creatTime: String?,
    var creator: String?,
    var downEndTime: String?,
    var downLineMile: Double,
    var downLineSiteCount: Int,
    var downStartTime: String?,
    var driveTypeCode: Int,
    var driverNum: Int,
    var endSiteName: String?,
    var groupCode: String?,
    var groupName: String?,
    var lineCode: Int,
    var lineId: Int,
    var lineMasterId: Int,
    var lineName: String?,
    var lineNature: Int,
    var lineSlaveId: Int,
    var lineStatus: Int,
    var modifier: Int,
    var modifyTime: String?,
    var planType: Int,
    var schePlaceNum: Int,
    var startSiteName: String?,
    var upEndTime: String?,
    var upLineMile: Double,
    var upLineSiteCount: Int,
    var upStartTime: String?,
    var uuid: String?,
    var vehicleNum: String?
)
