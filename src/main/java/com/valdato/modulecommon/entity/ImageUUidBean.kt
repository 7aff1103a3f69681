/*
 * Immutable pair of a uuid and an image string, both nullable.
 */
package com.valdato.modulecommon.entity

data class ImageUUidBean(
        val uuid: String?,
        val image: String?
)
