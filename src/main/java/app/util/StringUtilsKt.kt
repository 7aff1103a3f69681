package app.util

/**
 * 是否为纯数字
 */
fun String.areDigitsOnly() = Regex("[0-9]+").matches(this)

/**
 * The text itself, or default when it is null or "".
 */
fun String?.isEmptyStr(default: String): String = if (isNullOrEmpty()) default else this

/**
 * 自定义空字符串内容
 */
fun String.Companion.emptyLineValue(str: String?): String = str.isEmptyStr("- -")

fun String.Companion.emptyValue(str: String?): String = str.isEmptyStr("")

/**
 * Null and "" take whenEmpty; a blank string like " " takes whenNotEmpty.
 */
inline fun <T> String?.notNull(whenEmpty: () -> T, whenNotEmpty: () -> T): T =
    if (this.isNullOrEmpty()) whenEmpty() else whenNotEmpty()
