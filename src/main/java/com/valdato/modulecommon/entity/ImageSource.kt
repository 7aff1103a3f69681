/*
 * Serializable image record; headerUrl joins domain and path, writing "null" for either missing
 * part.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

data class ImageSource(
        val id: String?,
        val imgFlag: Boolean,
        val path: String?,
        val domain: String?
) : Serializable {
    fun headerUrl(): String = domain + path
}
