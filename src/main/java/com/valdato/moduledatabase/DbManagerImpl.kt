/*
 * Implements DbManager as one lazily created instance over the shared ObjectBox boxStore, opening
 * the box for the given class on every call. Single saves return the id that Box.put assigns or
 * keeps.
 */
package com.valdato.moduledatabase

import io.objectbox.Box

import io.objectbox.exception.DbException

import kotlin.LazyThreadSafetyMode

class DbManagerImpl : DbManager {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses share one instance.
         */
        val instance: DbManagerImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DbManagerImpl()
        }
    }

    override fun <T> saveOrUpdate(entityType: Class<T>, entity: T): Long {
        return ObjectBox.boxStore.boxFor(entityType).put(entity)
    }

    override fun dropTable(entityType: Class<*>) {
        ObjectBox.boxStore.boxFor(entityType).removeAll()
    }

    override fun <T> findFirst(entityType: Class<T>): T? {
        val box: Box<T> = ObjectBox.boxStore.boxFor(entityType)
        // Loads every row before taking the first; an empty box yields null.
        return box.all.firstOrNull()
    }

    override fun <T> findAll(entityType: Class<T>): List<T> {
        val box: Box<T> = ObjectBox.boxStore.boxFor(entityType)
        return box.all
    }

    /**
     * Null and empty lists are both rejected with a DbException before anything is written, so
     * callers must check before saving a list.
     */
    override fun <T> saveOrUpdate(entityType: Class<T>, entity: List<T>?) {
        //空值则抛出异常
        if (entity == null || entity.isEmpty()) {
            throw DbException("数据集合不能为空")
        }
        ObjectBox.boxStore.boxFor(entityType).put(entity)

    }


}
