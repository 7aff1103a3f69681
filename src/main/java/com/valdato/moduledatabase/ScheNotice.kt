package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/* 日程 */
@Entity()
data class ScheNotice(

    @Id
    var tableId: Long = 0,

    var bigType: Int,//	类别
    var bigTypeName: String?,//	类别名称
    var corpId: String?,//	所属机构
    var creatTime: Long,//	创建时间
    var creator: String?,//	创建人
    var effEndTime: String?,//	生效结束时间
    var effStartTime: String?,//	生效开始时间
    var isOpen: String?,//	是否可查看
    var isTop: Int,//	是否置顶
    var modifier: String?,//	修改人
    var modifyTime: String?,//	修改时间
    var smallType: Int,//	状态/预警等级
    var smallTypeName: String?,//	状态/预警等级名称
    var sort: Int,//	排序
    var userId: String?,//	车辆id
    var uuid: String?,//	通告日程id

    var isNew: Boolean = false, //标记是否已读
    var messageTime: String?, //新消息推送过来的数据
    var dateTime: String?, //新消息弹窗提示的数据
    var messageContent: String?= null, //新消息弹窗提示数据
    var markerId: String?= null //新消息弹窗提示数据
)
