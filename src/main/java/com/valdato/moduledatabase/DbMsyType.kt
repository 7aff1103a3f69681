package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

/**
 * 数据字典
 */
@Entity
data class DbMsyType(
    @Id
    var tableID: Long = 0,
    var code: String? = null,
    var name: String? = null,
    var type: String? = null
) : Serializable
