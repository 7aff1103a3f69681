/*
 * Maps each AppType value to the AppItem shown for it as a menu entry, made of a menu code, a
 * Chinese display label and a mipmap drawable resource id. getAppItem is one when expression that
 * keeps no state, so its result depends only on the argument, and it builds a new AppItem on every
 * call; changing the returned item's var fields does not affect later lookups. Named branches
 * return codes starting with "app25-", while Terminal and the fallback branch both return an empty
 * code, so a caller keying on menuCode cannot tell those two apart by code alone.
 */
package com.valdato.modulecommon.entity

import com.valdato.modulecommon.R
import com.valdato.moduledatabase.AppType

/**
 * Resolves the argument by matching it against one branch per listed AppType and returning that
 * branch's AppItem; for example AppType.Mileage yields menuCode "app25-lctj", its label and
 * R.mipmap.icon_milrecords. Because the when ends in an else branch, the function always returns
 * an item and never throws for a value that has no branch of its own.
 */
fun getAppItem(appType: AppType): AppItem {
    return when (appType) {
        AppType.DrivingRecord -> {
            AppItem("app25-xcjl", "行车记录", R.mipmap.icon_drivingrecord)
        }
        AppType.SimulationLine -> {
            AppItem("app25-mnxlt", "模拟线路图", R.mipmap.icon_analogline)
        }
        AppType.PostionMonitoring -> {
            AppItem("app25-wzjk", "位置监控", R.mipmap.icon_locationsurveillance)
        }
        AppType.VideoMonitoring -> {
            AppItem("app25-spjk", "视频监控", R.mipmap.icon_videosurveillance)
        }
        AppType.Feedback -> {
            AppItem("app25-yjfk", "意见反馈", R.mipmap.icon_findfeedback)
        }
        AppType.TrainsStatistics -> {
            AppItem("app25-cctj", "车次统计", R.mipmap.icon_reports)
        }
        AppType.LineTrajectory -> {
            AppItem("app25-xlgj", "线路轨迹", R.mipmap.icon_linecollection)
        }
        AppType.WisdomLookCar -> {
            AppItem("app25-zhxc", "智慧寻车", R.mipmap.icon_findingacar)
        }
        AppType.ClockInRecord -> {
            AppItem("app25-dkjl", "打卡记录", R.mipmap.icon_punch)
        }
        AppType.NonOperating -> {
            AppItem("app25-fyyjl", "非营运记录", R.mipmap.icon_nonoperating)
        }
        AppType.Alarm -> {
            AppItem("app25-bjjl", "报警记录", R.mipmap.icon_alarmrecord)
        }
        AppType.Violations -> {
            AppItem("app25-wgjl", "违规记录", R.mipmap.icon_violationrecords)
        }
        AppType.ToRate -> {
            AppItem("app25-dzltj", "到站率统计", R.mipmap.icon_raterecords)
        }
        AppType.Mileage -> {
            AppItem("app25-lctj", "里程统计", R.mipmap.icon_milrecords)
        }
        AppType.AlarmStatistical -> {
            AppItem("app25-bjtj", "报警统计", R.mipmap.icon_alarmrecords)
        }
        // Punctuality, TrainPunctuality and BigStationPunctuality each map to their own code and
        // icon; apart from the empty code that Terminal and the fallback share, no two branches
        // return the same menuCode.
        AppType.Punctuality -> {
            AppItem("app25-zdzdl", "站点准点率", R.mipmap.icon_punctualityrate)
        }
        AppType.FeedReply -> {
            AppItem("app25-fkhf", "反馈回复", R.mipmap.icon_feedbackreply)
        }
        AppType.PeakTrains -> {
            AppItem("app25-gfcctj", "高峰车次统计", R.mipmap.icon_highesttimes)
        }
        AppType.OperatingTime -> {
            AppItem("app25-yysctj", "营运时长统计", R.mipmap.icon_operatingtime)
        }
        AppType.EmpRest -> {
            AppItem("app25-rylx", "人员轮休", R.mipmap.icon_staffrotation)
        }
        AppType.GroupEmp -> {
            AppItem("app25-zzyyg", "组织与员工", R.mipmap.icon_organizeemployees)
        }
        AppType.LineShare -> {
            AppItem("app25-ddxlfp", "调度线路分配", R.mipmap.icon_dispatchlineallocation)
        }
        AppType.TrainPunctuality -> {
            AppItem("app25-cczdl", "车次准点率", R.mipmap.icon_cartripspunctualityrate)
        }
        AppType.RestTimeReport -> {
            AppItem("app25-xxsctj", "休息时长统计", R.mipmap.icon_resttimes)
        }
        AppType.LineManagement -> {
            AppItem("app25-xlgl", "线路管理", R.mipmap.icon_management)
        }
        AppType.CarManagement -> {
            AppItem("app25-clgl", "车辆管理", R.mipmap.icon_management_vehicles)
        }
        AppType.BigStationPunctuality -> {
            AppItem("app25-dzzdl", "大站准点率", R.mipmap.icon_bigstationrate)
        }
        AppType.MileageWarning -> {
            AppItem("app25-lcyjfx", "里程预警分析", R.mipmap.icon_mileagealarm)
        }
        AppType.OperationDay -> {
            AppItem("app25-yyrb", "运营日报", R.mipmap.icon_operationdaily)
        }
        // Terminal is the only named branch with an empty menuCode, the same value the else branch
        // returns, so matching items on menuCode alone treats this entry like the fallback item.
        AppType.Terminal -> {
            AppItem("", "场站监控", R.mipmap.icon_stationmonitoring)
        }
        AppType.DailyPlan -> {
            AppItem("app25-scrjh", "生成日计划", R.mipmap.icon_dailyplan)
        }
        AppType.OperatingPlan -> {
            AppItem("app25-yyjh", "营运计划", R.mipmap.icon_operatingplan)
        }
        AppType.OneWayTime -> {
            AppItem("app25-dcsc", "单程时长", R.mipmap.icon_onewayduration)
        }
        AppType.Equipment -> {
            AppItem("app25-sbgl", "设备管理", R.mipmap.icon_device_manage)
        }
        AppType.LongDay -> {
            AppItem("app25-qtbdd", "全天班调度", R.mipmap.icon_longday)
        }
        AppType.WorkingSchedule -> {
            AppItem("app25-fcskb", "发车时刻表", R.mipmap.icon_workingschedule)
        }
        AppType.QuickDispatch -> {
            AppItem("app25-zhdd", "智慧调度", R.mipmap.icon_quickdispatch)
        }
        AppType.SecurityMonitoring -> {
            AppItem("app25-aqjk", "安全监控", R.mipmap.icon_securitymonitoring)
        }
        AppType.SafetyRecord -> {
            AppItem("app25-aqjl", "安全记录", R.mipmap.icon_safetyrecord)
        }
        AppType.LineStatements -> {
            AppItem("app25-xlbb", "线路报表", R.mipmap.icon_linestatements)
        }
        AppType.AttendanceClock -> {
            AppItem("app25-kqdk", "考勤打卡", R.mipmap.icon_attendanceclock)
        }
        AppType.AttendanceRecord -> {
            AppItem("app25-wdjl", "我的记录", R.mipmap.icon_attendancerecord)
        }
        AppType.MySchedule -> {
            AppItem("app25-wdpb", "我的排班", R.mipmap.icon_myschedule)
        }
        AppType.TrajectoryPlayback  -> {
            AppItem("app25-gjhf", "轨迹回放", R.mipmap.icon_myschedule)
        }
        AppType.DriverReport -> {
            AppItem("app25-jsybb", "驾驶员报表", R.mipmap.icon_driver_report)
        }
        AppType.VehicleReport -> {
            AppItem("app25-clbb", "车辆报表", R.mipmap.icon_vehicle_report)
        }
        else -> {
            // Fallback for any AppType value without a branch above: an empty menuCode, the
            // generic label and the app logo icon. Since Terminal also has an empty menuCode, an
            // empty code alone does not show that the type had no branch.
            AppItem("", "其他", R.mipmap.icon_logo)
        }
    }
}
