/*
 * Stores vehicle records through ObjectBox, with every text field nullable.
 */
package com.valdato.moduledatabase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Because tableID is assignable, ObjectBox keeps the id the caller sets instead of generating one.
 */
@Entity
data class DbVehicle(
        @Id(assignable = true)
        var tableID: Long = 0,
        var uuId: String? = null,
        var fuelType: String? = null,
        var iotDeviceId: String? = null,
        var lineId: String? = null,
        var plateNumber: String? = null,
        var vehicleCode:String? = null,
        var vehicleId:String? = null
)
