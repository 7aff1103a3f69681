/*
 * Immutable holder with two non-null Int ids and a nullable line name.
 */
package com.valdato.modulemain.entity

class ViolationBean(val uuid: Int,  //编号
                    val lineId: Int,
                    val lineName: String?)
