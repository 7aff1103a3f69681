/*
 * Declares an ObjectBox entity for one driver record; leaving tableID at 0 lets ObjectBox assign
 * the id on the first put.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbDriver(
    @Id
    var tableID: Long = 0,
    var uuId: String? = null,
    var driverId: String? = null,
    var driverName: String? = null,
    var lineId: String? = null,
    var mobile: String? = null,
    var workNo: String? = null
)
