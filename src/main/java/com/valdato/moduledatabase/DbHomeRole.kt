/*
 * Declares an ObjectBox entity for a role record that is also a Serializable list item for a
 * multi-type adapter.
 */
package com.valdato.moduledatabase

import com.chad.library.adapter.base.entity.MultiItemEntity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

/**
 * itemType has no default, so every construction must pass it; as a MultiItemEntity it picks the
 * row's view type.
 */
@Entity
data class DbHomeRole constructor(
    @Id
    var tableID: Long = 0,
    var userId: String? = null,
    var userCorpId: String? = null,
    var postName: String? = null,       //角色名称
    var typeId: String? = null,          //0是司机  1是其他
    var title: String? = null,           //角色   调度员
    var marker: String? = null,          //后台返回标识
    var status: String? = null,          //后台返回标识
    override var itemType: Int,
    var driverFlag: Int = 0
) : MultiItemEntity, Serializable
