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

    /** An 11-digit mobile number starting with 1, e.g. "13800138000". */
    @JvmStatic
    fun isPhoneNumber(text: String?): Boolean = text != null && Regex("1\\d{10}").matches(text)

    /** 6 to 16 characters, letters and digits only, with at least one of each, e.g. "abc123". */
    @JvmStatic
    fun isTruePassword(text: String?): Boolean =
        text != null && Regex("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}").matches(text)
}
