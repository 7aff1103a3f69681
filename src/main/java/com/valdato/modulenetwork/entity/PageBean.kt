package com.valdato.modulenetwork.entity

import java.io.Serializable

/**
 *
 * Describe : 这个是服务器返回分页实体类
 */
data class PageBean(val pageCount: Int,
                    val pageDataCount: Int,
                    val pageNo: Int,
                    val pageSize: Int) : Serializable
