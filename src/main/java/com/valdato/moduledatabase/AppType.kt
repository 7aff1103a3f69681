package com.valdato.moduledatabase

/**
 * Reordering or inserting constants changes their ordinal values, and renaming changes name() and
 * valueOf(), so any stored or sent form of these values shifts.
 */
enum class AppType {
    DrivingRecord, SimulationLine, PostionMonitoring, VideoMonitoring,//实时监控
    Feedback,                //调度指令
    TrainsStatistics,       //出车次数统计
    LineTrajectory,
    WisdomLookCar,//智能看车
    ClockInRecord,            //打卡记录
    NonOperating,               //非运营上报
    Alarm,                      //当前告警
    Violations,                 //不当驾驶看板
    ToRate,                     //发车次数
    Mileage,          //行驶里程
    AlarmStatistical,         //超速告警统计
    Punctuality,
    FeedReply,                //调度指令  回复消息
    PeakTrains,//高峰班次
    OperatingTime,//运营时间
    EmpRest,//员工排班
    GroupEmp,//小组人员
    LineShare,//线路共享
    TrainPunctuality,   //班次准点率
    RestTimeReport,
    LineManagement,     //线路管理
    CarManagement,     //小巴管理
    BigStationPunctuality,   //大站准点率
    MileageWarning,     //驾驶不当
    OperationDay,       //运行天数
    Terminal,            //     公交站
    DailyPlan,           //         日运营
    OperatingPlan,         //        运营计划
    OneWayTime,            //      线路时间
    Equipment,              //电子设备
    LongDay,                //运营时长
    WorkingSchedule,        //排班信息
    QuickDispatch,           //快速调度
    SecurityMonitoring,           //安全调度
    SafetyRecord,                 //司乘记录
    LineStatements,
    AttendanceClock,
    AttendanceRecord,
    MySchedule,
    TrajectoryPlayback,//轨迹回放
    DriverReport,
    VehicleReport,

    /**
     * Other is last; new entries added above it keep it at the highest ordinal.
     */
    Other


}
