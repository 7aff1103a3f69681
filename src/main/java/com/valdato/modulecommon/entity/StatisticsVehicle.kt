/*
 * Mutable, serializable holder whose properties start as null or 0; callers build it empty or with
 * five identifying values, then assign the rest.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

class StatisticsVehicle : Serializable {
    var corpId: String? = null
    var createTime: String? = null
    var creator = 0
    var deviceId: String? = null
    var dispatchType = 0
    var eventType: String? = null
    var lineId: String? = null
    /**
     * Java serialization of this object fails unless Location is itself serializable or this
     * property is null.
     */
    var location: Location? = null
    var modifier: String? = null
    var modifyTime: String? = null
    var onOffLine = 0
    var plateNumber: String? = null
    var uuid: String? = null
    var vehicleCode: String? = null
    var vehicleId: String? = null
    var alarmLevel: Int = 0

    /**
     * Sets only these five properties; every other one keeps its null or 0 default.
     */
    constructor(deviceId: String?, lineId: String?, vehicleCode: String?, vehicleId: String?, plateNumber: String?) {
        this.deviceId = deviceId
        this.lineId = lineId
        this.vehicleCode = vehicleCode
        this.vehicleId = vehicleId
        this.plateNumber = plateNumber
    }

    constructor()

    /**
     * Lists every property except alarmLevel; as a plain class, equality is still by identity.
     */
    override fun toString(): String {
        return "StatisticsVehicle(corpId=$corpId, createTime=$createTime, creator=$creator, deviceId=$deviceId, dispatchType=$dispatchType, eventType=$eventType, lineId=$lineId, location=$location, modifier=$modifier, modifyTime=$modifyTime, onOffLine=$onOffLine, plateNumber=$plateNumber, uuid=$uuid, vehicleCode=$vehicleCode, vehicleId=$vehicleId)"
    }
}
