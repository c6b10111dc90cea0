/*
 * Double helpers for summaries: population standard deviation, rounding to a DecimalFormat
 * pattern, and a whole-number check.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Divides by size rather than by size minus one, so 2 and 4 give a mean of 3, a variance of 1 and
 * a result of 1.0. An empty collection gives NaN.
 */
internal fun Collection<Double>.stDev(): Double {
    val mean = this.average()
    val variance = this.sumOf { (it - mean).pow(2) }
    return sqrt(variance / this.size)
}

internal fun Double.roundOffDecimal(pattern: String = "#.##") = roundOffDecimalAsString(pattern).toDouble()

internal fun Double.roundOffDecimalAsString(pattern: String = "#.##", multiplier: Int = 1): String {
    val symbols = DecimalFormatSymbols(Locale.US) // Use US locale to enforce use of '.' as the decimal separator
    val df = DecimalFormat(pattern, symbols).apply {
        roundingMode = RoundingMode.HALF_UP
        setMultiplier(multiplier)
    }
    return df.format(this)
}

/**
 * NaN and infinities give false, because their remainder is NaN.
 */
internal fun Double.isWholeNumber(): Boolean {
    return this % 1 == 0.0
}
