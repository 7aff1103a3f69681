package com.valdato.modulecommon.entity

import java.io.Serializable

/** A node of the level tree: the label its rows show. */
class Children(var label: String? = null) : Serializable
