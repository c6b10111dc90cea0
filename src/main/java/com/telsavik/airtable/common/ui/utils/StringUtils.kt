package com.telsavik.airtable.common.ui.utils

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.NumberFormat
import com.telsavik.airtable.model.lib.utils.formatNumber
import java.math.BigDecimal
import java.text.ParseException
import javax.inject.Inject

class StringUtils @Inject constructor(private val serverUrl: String) {

    fun getTemplateCategoryIconScaledUrl(unscaledUrl: String): String {
        // Assumes the URL ends in a four-character suffix and is at least four characters long; a
        // shorter URL throws.
        val unscaledUrlWithoutSuffix = unscaledUrl.substring(
            0,
            (unscaledUrl.length - SCALE_URL_STRIP_LAST_FOUR)
        )
        return "$unscaledUrlWithoutSuffix$DEFAULT_IMAGE_URL_SUFFIX"
    }

    /**
     * Formats a [BigDecimal] with a [ColumnTypeOptions] config.
     *
     * Falls back to the unformatted number on [NumberFormatException].
     */
    fun formatNumber(charSeq: CharSequence, opts: ColumnTypeOptions?): String {
        var s = charSeq.toString()
        try {
            s = formatNumber(BigDecimal(s), opts)
        } catch (e: NumberFormatException) { }
        return s
    }

    /**
     * Formats a [BigDecimal] with a [ColumnTypeOptions] config.
     *
     * Falls back to the unformatted number on [NumberFormatException].
     */
    fun formatNumber(str: String, opts: ColumnTypeOptions?): String {
        var s = str
        try {
            s = formatNumber(BigDecimal(s), opts)
        } catch (e: NumberFormatException) { }
        return s
    }

    /**
     * Returns a formatted example number, e.g. as a preview for number format configuration.
     */
    fun getExampleNumber(displayType: DisplayType, opts: ColumnTypeOptions?): String {
        var f = EXAMPLE_NUMBER_VALUE
        if (opts?.negative == true) {
            // Negative is applied before the percent divide, so the example becomes -0.34 for a
            // negative percent.
            f = -f
        }
        if (opts?.format == NumberFormat.PERCENT.serializedName) {
            f /= PERCENT_DIVIDE
        }

        return when {
            opts == null && displayType == DisplayType.DURATION -> "1:23:45.678"
            // With no options, currency shows two decimals in the default locale, for example
            // "34.00".
            opts == null && displayType == DisplayType.CURRENCY -> String.format("%.2f", f)
            else -> formatNumber(BigDecimal(f.toDouble()), opts)
        }
    }

    /**
     * Takes in a number and strips off the formatted components such as percent or currency.
     */
    fun stripUnits(charSeq: CharSequence, opts: ColumnTypeOptions?): String {
        val s = charSeq.toString()
        if (s.isEmpty()) {
            return s
        }
        if (opts == null || opts.format.isNullOrEmpty()) {
            return s
        }
        val symbol = opts.symbol
        if (NumberFormat.CURRENCY.serializedName == opts.format
            && symbol != null) {
            // Current implementation just strips the symbol regardless of where it occurred in the
            // string.
            return s.replace(symbol, "")
        }

        if (NumberFormat.PERCENT.serializedName == opts.format
            || NumberFormat.LEGACY_PERCENT.serializedName == opts.format) {
            return s.replace("%", "")
        }
        return s
    }

    /**
     * Parses a duration such as "h:mm:ss" into seconds; returns null if a part isn't a number.
     */
    fun parseFormattedDurationStringToNumberOrNull(value: String): BigDecimal? {
        if (value.isEmpty()) return null

        return if (value.contains(DURATION_SPLIT_DELIMITER)) {
            // The sign is taken off before splitting, so "-1:30" gives -90 and not 1*60 + -30.
            val isNegative = value[0] == '-'
            val signMultiplier = if (isNegative) -1 else 1
            val spliced = (if (isNegative) value.substring(1) else value).split(
                DURATION_SPLIT_DELIMITER)

            var converted = ZERO

            // Only the first three parts are used; anything after hours:minutes:seconds is
            // ignored. Empty parts count as 0, so ":30" gives 30.
            repeat(minOf(3, spliced.size)) {
                val toAdd: BigDecimal = if (spliced[it].isNotEmpty()) {
                    try {
                        BigDecimal(spliced[it])
                    } catch (e: NumberFormatException) {
                        return null
                    }
                } else {
                    ZERO
                }
                // The running total shifts by 60 for each part, so "1:02:03" gives (1*60 + 2)*60 +
                // 3 = 3723.
                converted = converted.multiply(SIXTY).add(toAdd)
            }

            converted.multiply(BigDecimal(signMultiplier))
        } else {
            // If no colon was found default to regular number parsing
            try {
                BigDecimal(value)
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    fun parseAsNumber(numberString: String?): Number? {
        if (numberString == null) {
            return null
        }
        // Parsing is locale-aware and stops at the first character it can't use, so "12abc" gives
        // 12 and not null.
        val numberFormat = java.text.NumberFormat.getInstance()
        return try {
            numberFormat.parse(numberString)
        } catch (pe: ParseException) {
            null
        }
    }

    fun parseAsBigDecimal(numberString: String?): BigDecimal? {
        if (numberString == null) {
            return null
        }
        return try {
            BigDecimal(numberString)
        } catch (nfe: NumberFormatException) {
            null
        }
    }

    companion object {
        private const val DURATION_SPLIT_DELIMITER = ":"
        private val ZERO = BigDecimal(0)
        private val SIXTY = BigDecimal(60)
        private const val EXAMPLE_NUMBER_VALUE = 34f
        private const val PERCENT_DIVIDE = 100f
        private const val SCALE_URL_STRIP_LAST_FOUR = 4
        private const val DEFAULT_IMAGE_URL_SUFFIX = "@3x.png"

        @JvmStatic
        fun collapseWhitespace(text: String): String = text.replace(Regex("\\s+"), " ")
    }
}

/**
 * This function calls the the Any?.toString(), meaning that if it is called on a null object,
 * "null" will not be returned, instead it will return an empty string.
 *
 * If you want to call the normal toString() but you are concerned that the object might be null,
 * use a readable error message such as this:
 *
 * "error value would be null if $nullableObject was null"
 */
fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()

fun String?.isNotNullOrEmpty(): Boolean {
    // Matches the standard isNullOrEmpty negated, but can be called as a plain extension on
    // String?.
    return !(this == null || isEmpty())
}

fun String.nullIfEmpty() = takeIf { isNotEmpty() }

/**
 * Only the literal text "null" matches, for example a value that came from calling toString() on
 * null; a real null gives false.
 */
fun String?.isNullString() = this == "null"
