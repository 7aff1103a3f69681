package com.valdato.modulemain.entity

/**
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
enum class FromType {
    EDITOR,     //添加或编辑
    UP,         //上传
    DOWN,       //提交
    SUCCESS,    //审核成功
    DELETE,     //审核被拒绝
    LOGIN,    //登陆
    APPROVE
}
