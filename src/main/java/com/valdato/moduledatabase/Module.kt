/*
 * Module is a stored menu entry for the app's function list, and it turns the entry into an
 * AppType in one of two ways: foundType matches the exact menuName title, and foundTypeMenuCode
 * matches the exact menuCode string. Both mappers fall back to AppType.Other for null or unlisted
 * values. A new AppType needs a branch in both mappers if it should resolve both ways.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

@Entity
class Module : Serializable {
    /**
     * An id of 0 marks a new object, and ObjectBox assigns the real id when it is put.
     */
    @Id
    var id: Long = 0
    var text: String? = null //标题
    var icon: Int = 0 //图标
    /**
     * This is a String, so any ordering on it is lexicographic: "10" sorts before "2".
     */
    var displayOrder: String? = null //显示排序
    var uuid: String? = null
    var type: String? = null    //菜单类型
    var isFrequentUsed: Boolean = false //是否为常用
    var menuName: String? = null    //菜单名称
    var drage: Boolean = false   //是否跳转第三方应用
    /**
     * This is the value foundTypeMenuCode matches against.
     */
    var menuCode: String? = null    //菜单ID
    var appId: String? = null   //应用ID
    var userId: String? = null  //用户ID
    /**
     * This flag is stored in the database along with the data fields, so a selection state that
     * was put survives until it is written again.
     */
    var isSelected //功能管理右侧栏是否被选中
            : Boolean = false

    /**
     * Resolves the type from the display title. Strings are compared by equals, so a title with
     * extra spaces or different wording falls through to Other. A null menuName matches no branch
     * and also yields Other. No title branch returns AppType.SafetyRecord, so that type is
     * reachable only through foundTypeMenuCode.
     */
    fun foundType(): AppType {
        return when (menuName) {
            "调度线路分配" -> AppType.LineShare
            "全天班调度" -> AppType.LongDay
            "车次准点率" -> AppType.TrainPunctuality
            "大站准点率" -> AppType.BigStationPunctuality
            "站点准点率" -> AppType.Punctuality
            "发车时刻表" -> AppType.WorkingSchedule
            "非营运记录" -> AppType.NonOperating
            "休息时长统计" -> AppType.RestTimeReport
            "人员轮休" -> AppType.EmpRest
            "里程预警分析" -> AppType.MileageWarning
            "里程统计" -> AppType.Mileage
            "行车记录" -> AppType.DrivingRecord
            "线路轨迹" -> AppType.LineTrajectory
            "线路报表" -> AppType.LineStatements
            "驾驶员报表" -> AppType.DriverReport
            "设备管理" -> AppType.Equipment
            "安全监控" -> AppType.SecurityMonitoring
            "智慧寻车" -> AppType.WisdomLookCar
            "报警记录" -> AppType.Alarm
            "报警统计" -> AppType.AlarmStatistical
            "线路管理" -> AppType.LineManagement
            "营运计划" -> AppType.OperatingPlan
            "车辆管理" -> AppType.CarManagement
            "运营日报" -> AppType.OperationDay
            "营运时长统计" -> AppType.OperatingTime
            "智慧调度" -> AppType.QuickDispatch
            "车次统计" -> AppType.TrainsStatistics
            "高峰车次统计" -> AppType.PeakTrains
            "我的排班" -> AppType.MySchedule
            "考勤打卡" -> AppType.AttendanceClock
            "组织与员工" -> AppType.GroupEmp
            "位置监控" -> AppType.PostionMonitoring
            "我的记录" -> AppType.AttendanceRecord
            "到站率统计" -> AppType.ToRate
            "生成日计划" -> AppType.DailyPlan
            "模拟线路图" -> AppType.SimulationLine
            "场站监控" -> AppType.Terminal
            "轨迹回放" -> AppType.TrajectoryPlayback
            "打卡记录" -> AppType.ClockInRecord
            "视频监控" -> AppType.VideoMonitoring
            "单程时长" -> AppType.OneWayTime
            "反馈回复" -> AppType.FeedReply
            "意见反馈" -> AppType.Feedback
            "车辆报表" -> AppType.VehicleReport
            "违规记录" -> AppType.Violations
            else -> AppType.Other
        }
    }

    // 按菜单编码匹配应用类型
    fun foundTypeMenuCode(): AppType {
        // The whole code must match, including the shared "app25-" prefix. For example,
        // "app25-xlgl" gives LineManagement, while "xlgl" or a null menuCode gives Other.
        return when (menuCode) {
            "app25-ddxlfp" -> AppType.LineShare // 调度线路分配
            "app25-qtbdd" -> AppType.LongDay // 全天班调度
            "app25-cczdl" -> AppType.TrainPunctuality // 车次准点率
            "app25-dzzdl" -> AppType.BigStationPunctuality // 大站准点率
            "app25-zdzdl" -> AppType.Punctuality // 站点准点率
            "app25-dzltj" -> AppType.ToRate // 到站率统计
            "app25-scrjh" -> AppType.DailyPlan // 生成日计划
            "app25-fcskb" -> AppType.WorkingSchedule // 发车时刻表
            "app25-fyyjl" -> AppType.NonOperating // 非营运记录
            "app25-xxsctj" -> AppType.RestTimeReport // 休息时长统计
            "app25-rylx" -> AppType.EmpRest // 人员轮休
            "app25-lcyjfx" -> AppType.MileageWarning // 里程预警分析
            "app25-lctj" -> AppType.Mileage // 里程统计
            "app25-xcjl" -> AppType.DrivingRecord // 行车记录
            "app25-xlgj" -> AppType.LineTrajectory // 线路轨迹
            "app25-xlbb" -> AppType.LineStatements // 线路报表
            "app25-jsybb" -> AppType.DriverReport // 驾驶员报表
            "app25-sbgl" -> AppType.Equipment // 设备管理
            "app25-aqjk" -> AppType.SecurityMonitoring // 安全监控
            "app25-aqjl" -> AppType.SafetyRecord
            "app25-zhxc" -> AppType.WisdomLookCar // 智慧寻车
            "app25-bjjl" -> AppType.Alarm // 报警记录
            "app25-bjtj" -> AppType.AlarmStatistical // 报警统计
            "app25-xlgl" -> AppType.LineManagement // 线路管理
            "app25-clgl" -> AppType.CarManagement // 车辆管理
            "app25-yyjh" -> AppType.OperatingPlan // 营运计划
            "app25-yyrb" -> AppType.OperationDay // 运营日报
            "app25-yysctj" -> AppType.OperatingTime // 营运时长统计
            "app25-zhdd" -> AppType.QuickDispatch // 智慧调度
            "app25-cctj" -> AppType.TrainsStatistics // 车次统计
            "app25-gfcctj" -> AppType.PeakTrains // 高峰车次统计
            "app25-wdpb" -> AppType.MySchedule // 我的排班
            "app25-kqdk" -> AppType.AttendanceClock // 考勤打卡
            "app25-zzyyg" -> AppType.GroupEmp // 组织与员工
            "app25-wzjk" -> AppType.PostionMonitoring // 位置监控
            "app25-wdjl" -> AppType.AttendanceRecord // 我的记录
            "app25-mnxlt" -> AppType.SimulationLine // 模拟线路图
            "app25-dkjl" -> AppType.ClockInRecord // 打卡记录
            "app25-fkhf" -> AppType.FeedReply // 反馈回复
            "app25-gjhf" -> AppType.TrajectoryPlayback // 轨迹回放
            "app25-wgjl" -> AppType.Violations // 违规记录
            "app25-czjk" -> AppType.Terminal // 场站监控
            "app25-spjk" -> AppType.VideoMonitoring // 视频监控
            "app25-yjfk" -> AppType.Feedback // 意见反馈
            "app25-dcsc" -> AppType.OneWayTime // 单程时长
            "app25-clbb" -> AppType.VehicleReport // 车辆报表
            else -> AppType.Other
        }
    }


}
