package com.valdato.modulecommon.entity

import java.io.Serializable

/**
 * Only ableAlarmNum has a default, 0, so callers may omit it; all other fields must be passed.
 */
data class ScheVehicle(
    val corpId: String?,//所属企业id
    val createTime: String?,//录入时间
    val creator: String?,//创建人id
    val deviceId: String?,//当前绑定终端Id
    val dispatchType: Int,//调度类型
    val lineId: String?,//线路id
    val lineName: String?,//线路名称
    val plateNumber: String?,//车牌号
    val uuid: String?,//主键
    val vehicleCode: String?,//车辆自编号
    val vehicleId: String?,//车辆Id
    val vehicleType: String?,//车辆分类编码
    val ableAlarmNum: Int = 0//标记可以选择的报警实时流
) : Serializable
