/*
 * Plain value holder for one vehicle's identifiers, plate number and fuel type, every one
 * nullable.
 */
package com.valdato.modulecommon.entity

data class VehicleLevel(
    val fuelType: String?,
    val iotDeviceId: String?,
    val lineId: String?,
    val plateNumber: String?,
    val vehicleCode: String?,
    val vehicleId: String?
)
