/*
 * Serializable data class where only expires_in and code are var, so only those two can be changed
 * after construction.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

data class Token(val access_token: String?,
                 val token_type: String?,
                 val refresh_token: String?,
                 var expires_in: Long,
                 val scope: String?,
                 val error: String?,
                 val error_description: String?,
                 var code: Int) :
    Serializable
