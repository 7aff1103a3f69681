/*
 * Stop record, tagged as a TrackType, that formats its arrival timestamp and converts itself into
 * a playback model.
 */
package com.valdato.modulecommon.entity

import com.valdato.modulecommon.utils.DateUtils

import java.util.Date

data class TranSit(val arriveTime: Long?,//arriveTime	到达时间戳
                   val leaveTime: String?,//leaveTime	发车时间
                   val stationName: String?,//stationName	站点名称
                   val stationNum: Int,//stationNum	站点序号
                   val stayTime: String?//stayTime	停留时长
):TrackType
{
    // Returns "- -" for a null arriveTime, otherwise formats the millisecond timestamp with
    // DateUtils.hourMinuteFormat.
    fun formatArriveTime():String
    {
        return if(arriveTime!=null)
        {
            DateUtils.hourMinuteFormat.format(Date(arriveTime))
        }
        else
            "- -"
    }
    fun getShowModel():TrajectoryPlaybackShowModel
    {
        // Places stationName left, formatted arrival middle and stayTime right, keeping raw
        // arriveTime as time.
        return TrajectoryPlaybackShowModel(arriveTime,stationName,formatArriveTime(),stayTime,
            TrajectoryPlaybackShowType.DIRVE_RECORD)
    }
}
