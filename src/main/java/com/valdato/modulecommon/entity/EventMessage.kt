package com.valdato.modulecommon.entity

import java.io.Serializable

/**
 * Payload of an Event that needs no object: an id string (e.g. "0x109402", token refresh failed)
 * and, for ids that show something, a title ("" when there is none).
 */
class EventMessage(val id: String, val title: String = "") : Serializable
