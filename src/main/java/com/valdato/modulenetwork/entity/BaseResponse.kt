/*
 * Serializable generic wrapper for a server reply that carries the payload along with optional
 * status, message, paging and raw JSON fields; result is true by default only when responseCode is
 * exactly 200, so a null code gives false.
 */
package com.valdato.modulenetwork.entity

import java.io.Serializable

/**
 *
 * Describe : 这个是服务器返回内层基础实体类
 */
data class BaseResponse<out T>(val data: T, val responseCode: Int? = null,
                               val no_read_count: String? = null,
                               val responseMsg: String? = null,
                               val result: Boolean = (responseCode == 200),
                               val resultDesc: String? = null,
                               val statusCode:String?=null,
                               val pageBean: PageBean? = null,
                               val url: String? = null,
                               val jsonData: String? = null) : Serializable {


    /**
     * Only data, result, responseMsg, responseCode, pageBean and jsonData are printed; the
     * remaining fields are left out.
     */
    override fun toString(): String {
        return "BaseResponse(data=$data, result=$result, responseMsg=$responseMsg, responseCode=$responseCode, pageBean=$pageBean, jsonData=$jsonData)"
    }
}
