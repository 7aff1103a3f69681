/*
 * Stores tier records through ObjectBox, with every text field nullable and tableID set by the
 * caller.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbTier(
        @Id(assignable = true)
        var tableID: Long = 0,
        var uuId: String? = null,
        var lineName: String? = null,
        var lineId: String? = null,
        var label:String? = null,
        var groupId:String? = null
)
