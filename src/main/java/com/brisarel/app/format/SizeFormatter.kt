package com.brisarel.app.format

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode

/** File sizes as text, in decimal units as the platform's Formatter counts them. */
object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")
    private const val STEP = 1000.0

    /** [bytes] as a number with at most [decimals] decimals and its unit, e.g. "1.5 MB". */
    @JvmStatic
    fun format(bytes: Long, decimals: Int = 2): String {
        val (number, unit) = split(bytes, decimals)
        return "$number $unit"
    }

    /** Like [format], the unit drawn at [unitSizeSp]. */
    @JvmStatic
    fun formatStyled(bytes: Long, unitSizeSp: Float, decimals: Int): CharSequence {
        val (number, unit) = split(bytes, decimals)
        val text = SpannableString("$number $unit")
        text.setSpan(AbsoluteSizeSpan(unitSizeSp.toInt(), true), number.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun split(bytes: Long, decimals: Int): Pair<String, String> {
        var value = bytes.coerceAtLeast(0).toDouble()
        var unit = 0
        while (value >= STEP && unit < UNITS.size - 1) {
            value /= STEP
            unit++
        }
        val number = BigDecimal(value).setScale(if (unit == 0) 0 else decimals, RoundingMode.HALF_UP).stripTrailingZeros()
        return number.toPlainString() to UNITS[unit]
    }
}
