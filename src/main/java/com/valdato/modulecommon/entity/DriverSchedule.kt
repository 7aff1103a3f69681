/*
 * Holds two reassignable, nullable ScheduleDayplan lists, split into up and down results.
 */
package com.valdato.modulecommon.entity

data class DriverSchedule(
    var upResultList: List<ScheduleDayplan>?,
    var downResultList: List<ScheduleDayplan>?
)
