/*
 * Mutable holder of a nullable time, three nullable display strings and a non-null type.
 */
package com.valdato.modulecommon.entity

class TrajectoryPlaybackShowModel(var time:Long?,
                                  var leftValue:String?,
                                  var middleValue:String?,
                                  var rightValue:String?,
                                  var type:TrajectoryPlaybackShowType)
