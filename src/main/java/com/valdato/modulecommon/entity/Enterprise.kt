/*
 * Serializable company record; primaryCorp and adminFlag default to false when omitted.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

data class Enterprise(
        var corpId: String?,

        var corpName: String?,

        var primaryCorp: Boolean = false,

        var adminFlag: Boolean = false
):Serializable
