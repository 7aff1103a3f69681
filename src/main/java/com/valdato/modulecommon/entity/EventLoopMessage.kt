package com.valdato.modulecommon.entity

import java.io.Serializable

/**
 * Payload of an Event: a numeric id telling subscribers what happened (e.g. 0x66666 balance
 * loaded), an optional message, and the object that goes with it.
 */
class EventLoopMessage<T>(val id: Int, val msg: String?, val obj: T) : Serializable
