/*
 * Holds one vehicle trip's planned and actual times, line, shift, driver, vehicle and stop list,
 * and turns three integer codes into Chinese display labels. The label methods only read
 * constructor fields, so they can be called in any order.
 */
package com.valdato.modulecommon.entity

/**
 * As a data class, equals, hashCode and copy cover every constructor field, the stop list
 * included.
 */
data class TripRecord(
        val arriveTime: Long,
        val arriveTimeReal: Long,
        val carTrip: Int,
        val corpId: Int,
        val dayPlanId: Int,
        val deviceId: String?,
        val duration: Int,
        val effective: Int,
        val emplId: Int,
        val emplName: String?,
        val endSite: String?,
        val endSiteName: String?,
        val endSiteType: Int,
        val eventMileage: Any?,
        val eventType: Any?,
        val lineCode: String?,
        val lineId: Int,
        val lineName: String?,
        val onOffLine: Int,
        val onTimeRate: Any?,
        val phone: String?,
        val planDate: String?,
        val planTime: Long,
        val planTimeReal: Long,
        val planType: Int,
        val plateNumber: String?,
        val shift: Int,
        val shiftName: String?,
        val shiftNum: Int,
        val shiftType: Int,
        val signinType: Any?,
        val specialType: Any?,
        val startSite: String?,
        val startSiteName: String?,
        val startSiteType: Int,
        val stationRate: Any?,
        val status: Int,
        val stayTime: Int,
        val tripNum: Any?,
        val tripType: Int,
        val upDown: Int,
        val uuid: String?,
        val vehicleCode: String?,
        val vehicleId: Int,
        val violationType: Int,
        val workNo: String?,
    val tripStationDTOList: List<TranSit>?
) {


    /**
     * Codes 0 to 3 give invalid, valid, manually invalid and manually valid; any other code, such
     * as 5, gives an empty string.
     */
    fun effectiveValue () : String{
        return when(effective){
            0 -> "无效"
            1 -> "有效"
            2 -> "人工无效"
            3 -> "人工有效"
               else -> ""
        }
    }

    /**
     * Codes 1 to 3 give ordinary, non-operating and empty-run labels; other codes give an empty
     * string.
     */
    fun tripTypeValue () : String {
        return when(tripType){
            1 -> "普通"
            2 -> "非营运"
            3 -> "放空"
            else -> ""
        }
    }

    /**
     * 1 means up and 2 means down; other values give an empty string.
     */
    fun upDownValue(): String {
        return when(upDown){
            1 -> "上行"
            2 -> "下行"
            else -> ""
        }
    }
}
