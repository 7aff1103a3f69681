/*
 * Holds one alarm record with its time, level, handling state, vehicle, line, employee and
 * position, and can be serialized and used as a TrackType. Its helpers turn the numeric level,
 * status and millisecond time into display text. showModel packs that text into an ALARM entry for
 * trajectory playback.
 */
package com.valdato.modulecommon.entity

import com.valdato.modulecommon.utils.DateUtils
import java.io.Serializable
import java.util.Date

/**
 * 报警信息
 */
data class AlarmRecord(
        val alarmConfigId: Any?,
        val alarmDate: Int,
        val alarmId: String?,
        val alarmLevel: Int,//告警等级，1.一级，2.二级
        val alarmPics: Any?,
        val alarmRecordFiles: Any?,
        val alarmSignId: String?,
        val alarmTime: Long,//告警时间
        val alarmType: Int,//告警类型
        val alarmTypeName: String?,
        val alarmValue: String?,
        val attachable: Int,
        val corpId: Int,
        val createTime: String?,
        val dealRemark: Any?,
        val dealResult: Int,//处理的结果类型
        val dealStatus: Int,//处理状态
        val dealTime: String?,
        val deviceId: String?,
        val direction: Int,
        val duration: String?,
        val empId: Int,
        val empName: String?,
        val empPhone: String?,
        val groupCode: String?,
        val groupName: String?,
        val height: Int,
        val id: String?,
        val latitude: Double,
        val lineCode: String?,
        val lineId: String?,
        val lineName: String?,
        val location: String?,
        val longitude: Double,
        val operator: Any?,
        val operatorName: String?,
        val plateNumber: String?,
        val pushType: Int,
        val score: Int,
        val speed: Int,
        val tripId: String?,
        val vehicleCode: String?,
        val vehicleId: String?,
        val workNo: String?
) : Serializable, TrackType {
    /**
     * alarmTime is read as epoch milliseconds through Date(Long); the text pattern comes from the
     * shared DateUtils.hourMinuteFormat.
     */
    fun formatAlarmTime() = DateUtils.hourMinuteFormat.format(Date(alarmTime))
    /**
     * Only level 1 maps to 一级; any other value, including 0 or 3, is shown as 二级.
     */
    fun getAlarmLevelValue() = when (alarmLevel) {
        1 -> "一级"
        else -> "二级"
    }

    /**
     * Only status 0 counts as unhandled; every other value, including negatives, shows as 已处理.
     */
    fun getDealStatusValue() = when (dealStatus) {
        0 -> "未处理"
        else -> "已处理"
    }

    /**
     * Built anew on each read, passing both the raw millisecond time and its formatted text.
     */
    val showModel: TrajectoryPlaybackShowModel
        get() = TrajectoryPlaybackShowModel(alarmTime,
                getAlarmLevelValue(),
                formatAlarmTime(),
                alarmTypeName,
                TrajectoryPlaybackShowType.ALARM)
}
