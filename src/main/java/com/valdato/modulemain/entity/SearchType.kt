/*
 * Two constants, so ordinal 0 is AUTO_SEARCH and 1 is BTN_SEARCH.
 */
package com.valdato.modulemain.entity

enum class SearchType {
    AUTO_SEARCH,     //自动搜索（搜索条件变化自动搜索）
    BTN_SEARCH       //手动搜索（点击按钮搜索）
}
