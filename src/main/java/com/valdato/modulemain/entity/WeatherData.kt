package com.valdato.modulemain.entity

/**
 * 天气数据
 */
class WeatherData(
    /**
     * 地点名称
     */
    val areaName: String,
    /**
     * 时间
     */
    val time: String,
    /**
     * 云
     */
    val cloud: String,
    /**
     * 天气状况代码
     * cond_code
     */
    val condCode: String,
    /**
     * 天气状况描述
     * cond_txt
     */
    val condTxt: String,
    val fl: String,
    /**
     * 湿度
     * hum
     */
    val hum: String,
    /**
     * 降水量
     * pcpn
     */
    val pcpn: String,
    /**
     * 气压
     * pres
     */
    val pres: String,
    /**
     * 温度
     * tmp
     */
    val tmp: String,
    /**
     * 能见度
     * vis
     */
    val vis: String,
    /**
     * 风向360角度
     * wind_deg
     */
    val windDeg: String,
    /**
     * 风向
     * wind_dir
     */
    val windDir: String,
    /**
     * 风力
     * wind_sc
     */
    val windSc: String,
    /**
     * 风速
     * wind_spd
     */
    val windSpd: String
)
