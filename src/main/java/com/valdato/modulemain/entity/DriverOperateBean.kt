/*
 * Holder of driver operation figures; effectivityNumber is read-only, the rest mutable, and
 * totalViolation and totalAlarm default to null when omitted.
 */
package com.valdato.modulemain.entity

class DriverOperateBean(val effectivityNumber: Int, var invalidNumber: Int, var lineMile: Double,
                        var totalTime: Float,
                        var totalViolation: String? = null,
                        var totalAlarm: String? = null,
                        var onTimeRate: Float,
                        var stationRate: Double)
