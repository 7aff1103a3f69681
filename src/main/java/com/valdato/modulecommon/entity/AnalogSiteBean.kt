/*
 * Holds one site record (area, line, position, ordering and status fields) as a data class whose
 * fields are read-only except its two coordinates.
 */
package com.valdato.modulecommon.entity

/**
 * Generated equals, hashCode and copy use every field, so reassigning latitude or longitude
 * changes the hash of an instance already used as a map key or set member; the Baidu coordinate
 * pair is deprecated in their favour.
 */
data class AnalogSiteBean(
        val areaCode: String?,
        val areaName: String?,
        val azimuth: String?,
        @Deprecated("弃用", ReplaceWith("latitude")) val baiduLatitude: Double,
        @Deprecated("弃用", ReplaceWith("longitude")) val baiduLongitude: Double,
        val bigSiteFlag: Int,
        val corpId: Int,
        val creatTime: String?,
        val creator: Int,
        val distances: Int,
        val elevation: String?,
        var latitude: Double,
        val lineId: Int,
        var longitude: Double,
        val modifier: String?,
        val modifyTime: String?,
        val siteCode: String?,
        val siteId: Int,
        val siteName: String?,
        val sitePurpose: String?,
        val siteRoad: String?,
        val siteTypeCode: String?,
        val sort: Int,
        val status: Int,
        val traffic: Int,
        val upDown: Int,
        val uuid: String?
)
