/*
 * Mutable data class holding one position report: coordinates, height, speed, direction and event
 * time, plus nullable device, vehicle, line and plan ids.
 */
package com.valdato.modulecommon.entity

data class Location(
     var deviceId: String?,
     var direction: Int,
     var eventTime: Long,
     var height: Int,
     var latitude: Double,
     var lineId: String?,
     var longitude: Double,
     var planId: String?,
     var speed: Float,
     var vehicleId: String?
)
