/*
 * Mutable menu entry holding a code, label and drawable id; toString prints the code as id.
 */
package com.valdato.modulecommon.entity

class AppItem(
        var menuCode: String?,
        var name: String?,
        var image: Int
) {
    override fun toString(): String {
        return "AppItem(id=$menuCode, name=$name, image=$image)"
    }
}
