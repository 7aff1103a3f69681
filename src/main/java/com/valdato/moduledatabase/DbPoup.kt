/*
 * Declares an ObjectBox entity pairing a user id and date string with a boolean flag.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbPoup(
        @Id
        var tableID: Long = 0,
        var date: String? = null,
        var userid: String? = null,
        var tag: Boolean = false
)
