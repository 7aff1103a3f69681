/*
 * Holds one day-plan record with its line, shift, trip, site and vehicle fields as a serializable
 * data class. It adds helpers that turn raw fields into display values: the plan time goes through
 * DateUtils.getMinute, and the trip-type and direction codes become Chinese labels.
 */
package com.valdato.modulecommon.entity

import com.valdato.modulecommon.utils.DateUtils
import java.io.Serializable

//司机日计划
data class ScheduleDayplan(
    val arriveTime: String?,
    val carTrip: Int = 0,
    val corpId: Int,
    val dayPlanId: Int,
    val deviceId: String?,
    val drivingRange: String?,
    val duration: Int,
    val emplId: Int,
    val emplName: String?,
    val endSiteName: String?,
    val endSiteSort: String?,
    val endSiteType: String?,
    val eventMileage: String?,
    val eventType: String?,
    val lineId: Int,
    val lineName: String?,
    val phone: String?,
    val planDate: String?,
    val planTime: String?,
    val planType: Int,
    val plateNumber: String?,
    val shift: String?,
    val shiftCarTrip: Int,
    val shiftName: String?,
    val shiftNum: Int,
    val shiftPlanId: Int,
    val shiftType: String?,
    val startSiteName: String?,
    val startSiteSort: String?,
    val startSiteType: String?,
    val tripNum: String?,
    val tripType: String?,
    val upDown: String?,
    val uuid: String?,
    val vehicleCode: String?,
    val vehicleId: Int,
    val workNo: String?
) : Serializable {
    /**
     * Sits beside the planTime property; it passes the raw, possibly null, string to
     * DateUtils.getMinute.
     */
    fun planTime() = DateUtils.getMinute(planTime)

    /**
     * Only "1" maps to 普通; any other code, including null, falls through to 放空.
     */
    fun tripTypeValue() = when (tripType) {
        "1" -> "普通"
        else -> "放空"
    }

    /**
     * Only "1" yields 上行, so a null or unknown direction reads as 下行.
     */
    fun upDownValue() = when (upDown) {
        "1" -> "上行"
        else -> "下行"
    }
}
