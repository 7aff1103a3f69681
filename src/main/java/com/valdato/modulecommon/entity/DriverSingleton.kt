/*
 * Process-wide holder of driver and vehicle lists, created lazily once under a lock; removeAll
 * clears both lists in place, so references already held see them empty.
 */
package com.valdato.modulecommon.entity

import kotlin.LazyThreadSafetyMode

class DriverSingleton {

    var driverList: MutableList<DriverLevel> = mutableListOf()
    var vehicleList: MutableList<VehicleLevel> = mutableListOf()


    fun removeAll(){
        driverList.clear()
        vehicleList.clear()
    }

    companion object {
        val instance: DriverSingleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DriverSingleton()
        }
    }

}
