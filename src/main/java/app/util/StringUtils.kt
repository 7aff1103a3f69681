package app.util

import java.math.BigDecimal

object StringUtils {
    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** "" for null, else the text itself. */
    @JvmStatic
    fun isEmptyStr(text: String?): String = text ?: ""

    @JvmStatic
    fun isEmptyStr(text: String?, default: String): String = text.isEmptyStr(default)

    /** The number the text spells, or null when it spells none. */
    @JvmStatic
    fun convertToDouble(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()
}
