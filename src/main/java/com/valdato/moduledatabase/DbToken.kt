/*
 * Stores token fields through ObjectBox, and being Serializable it can also go through Java object
 * serialization.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity
data class DbToken(
        @Id(assignable = true)
        var tableID: Long = 0,
        var access_token: String? = null,
        var token_type: String? = null,
        var refresh_token: String? = null,
        var scope: String? = null
) : Serializable
