/*
 * Checks an 18-character ID number in this order: format, region prefix, birth date, then the
 * weighted checksum. It returns the message for the first check that fails, or the input itself.
 */
package com.brirafen.couriers.view.user.faceVerify

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 18 位居民身份证号校验（地区码、出生日期、校验码）
 */
object IdentifyCardValidate {

    private val PROVINCE_CODES = setOf(
        "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
        "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
        "65", "71", "81", "82"
    )
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /**
     * 有效时原样返回身份证号，否则返回错误说明
     */
    fun validate_effective(idCard: String): String {
        if (!Regex("\\d{17}[0-9Xx]").matches(idCard)) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X"
        }
        if (idCard.substring(0, 2) !in PROVINCE_CODES) {
            return "身份证地区编码错误"
        }
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        // Non-lenient parsing rejects impossible dates such as month 13 or February 30 instead of
        // rolling them over.
        format.isLenient = false
        val birthday = try {
            format.parse(idCard.substring(6, 14))
        } catch (e: ParseException) {
            null
        }
        if (birthday == null || birthday.after(Date()) || idCard.substring(6, 10).toInt() < 1900) {
            return "身份证出生日期无效"
        }
        var sum = 0
        for (i in 0 until 17) {
            // This is safe because the format check guarantees that the first 17 characters are
            // digits.
            sum += (idCard[i] - '0') * WEIGHTS[i]
        }
        // The check character is CHECK_CODES[sum % 11]; a remainder of 2 gives 'X', and a
        // lowercase x is accepted through uppercaseChar.
        if (CHECK_CODES[sum % 11] != idCard[17].uppercaseChar()) {
            return "身份证校验码错误"
        }
        return idCard
    }
}
