/*
 * Holds two mutable integer type codes, both defaulting to zero.
 */
package com.valdato.modulemessage.entity

class TopPoint (
        var bigType: Int = 0,
        var smallType: Int = 0
)
