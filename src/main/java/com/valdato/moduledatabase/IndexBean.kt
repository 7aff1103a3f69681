package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

@Entity
data class IndexBean(
    @Id var tableID: Long = 0,  //索引类型id
    var uuid: Int = 0,  //索引id
    var metricsType: Int = 0,  //指标类型
    var metricsName: String? = null,  //指标名称 或者展示数据
    var attributeName: String? = null,  //属性名称
    @Transient var dimensionType: Int = 0,  //维度值id
    @Transient var searchType: Int = 0,
    @Transient var field: String? = null,  //搜索字段
    @Transient var showField: String? = null,  //指标字段
    @Transient var status: Int = 0,
    @Transient var remark: String? = null,
    var tag: String? = null,//标识 搜索或者指标
    var from: String? = null,//标识 历史 或者搜索
    var userId: String? = null,
    var isCheck: Boolean = false, //是否选中
    var type: Int = 0,  //类型 班次搜索 0 或者 站牌应答 1
) : Serializable
