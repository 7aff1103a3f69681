/*
 * Declares generic storage calls keyed by entity class: save one or many, read first or all, and
 * clear.
 */
package com.valdato.moduledatabase

interface DbManager {
    fun <T> saveOrUpdate(entityType: Class<T>, entity: T): Long

    fun <T> saveOrUpdate(entityType: Class<T>, entity: List<T>?)

    fun <T> findFirst(entityType: Class<T>): T?

    fun <T> findAll(entityType: Class<T>): List<T>

    fun dropTable(entityType: Class<*> )
}
