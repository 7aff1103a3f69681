/*
 * Two constants tagging what kind of entry a TrajectoryPlaybackShowModel carries.
 */
package com.valdato.modulecommon.entity

enum class TrajectoryPlaybackShowType {
    ALARM,DIRVE_RECORD
}
