package com.telsavik.airtable.model.lib.utils

import androidx.collection.LruCache
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DurationFormat
import com.telsavik.airtable.model.lib.api.NumberAbbreviation
import com.telsavik.airtable.model.lib.api.NumberFormat
import com.telsavik.airtable.model.lib.api.NumberSeparatorFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

private val decimalFormatCache = LruCache<String, DecimalFormat>(100)

// Rounds the cell value to the given precision and returns it as a plain string without trailing zeros.
fun roundOffAndFormatNumericValue(cellValue: JsonElement?, precision: Int): String {
  // Returns an empty string when the value is null, JsonNull or not numeric. HALF_UP then
  // stripping zeros turns 2.50 at precision 2 into "2.5", and 2.345 at precision 2 into "2.35".
  return cellValueToBigDecimal(cellValue)
    ?.setScale(precision, RoundingMode.HALF_UP)
    ?.stripTrailingZeros()
    ?.toPlainString()
    ?: ""
}

fun formatNumber(cellValue: JsonElement?, typeOptions: ColumnTypeOptions?): String {
  return cellValueToBigDecimal(cellValue)?.let {
    formatNumber(it, typeOptions)
  } ?: ""
}

fun formatNumber(cellValue: BigDecimal, typeOptions: ColumnTypeOptions?): String {
  val normalizedCellValue = normalizeAndRoundValue(cellValue, typeOptions)
  val numberFormat = NumberFormat.fromSerializedString(typeOptions?.format)
  val precision = getPrecisionFromTypeOptions(numberFormat, typeOptions)
  val numberAbbreviation = typeOptions?.abbreviation ?: NumberAbbreviation.NONE
  val numberSeparatorFormat = typeOptions?.separatorFormat ?: NumberSeparatorFormat.LOCAL
  val shouldShowThousandsSeparator = typeOptions?.shouldShowThousandsSeparator ?: true
  val currencySymbol = typeOptions?.symbol ?: ""

  val decimalFormat = getDecimalFormat(
    numberFormat,
    precision,
    numberAbbreviation,
    numberSeparatorFormat,
    shouldShowThousandsSeparator,
    currencySymbol,
  )
  return when (numberFormat) {
    NumberFormat.DURATION -> {
      // Takes the raw cellValue rather than the normalized one, because formatDuration does its
      // own rounding with the fudge factor and floor.
      formatDuration(cellValue, typeOptions)
    }
    NumberFormat.LEGACY_PERCENT -> {
      // DecimalFormat's % suffix multiplies by 100, so legacy values arrive already in percent and
      // are scaled down first. For example, 45 becomes 0.45, which prints as "45%". Dividing by
      // 100 always terminates, so the divide without a MathContext cannot throw.
      val percentValue = normalizedCellValue.divide(BigDecimal(100))
      decimalFormat.format(percentValue)
    }
    else -> decimalFormat.format(normalizedCellValue)
  }
}

/**
 * Gets a decimal format based on the specified parameters.
 */
private fun getDecimalFormat(
  numberFormat: NumberFormat,
  precision: Int,
  numberAbbreviation: NumberAbbreviation,
  numberSeparatorFormat: NumberSeparatorFormat,
  shouldShowThousandsSeparator: Boolean,
  currencySymbol: String,
): DecimalFormat {
  val decimalFormatString = buildDecimalFormatPattern(
    numberFormat = numberFormat,
    currencySymbol = currencySymbol,
    showThousandsSeparator = shouldShowThousandsSeparator,
    precision = precision,
    numberAbbreviation = numberAbbreviation,
  )
  val decimalFormatSymbols = buildDecimalFormatSymbols(numberSeparatorFormat)
  // The key is the pattern plus the separator format. Two requests with equal keys share one
  // DecimalFormat instance.
  val cacheKey = "$decimalFormatString$numberSeparatorFormat"
  val decimalFormat = decimalFormatCache.get(cacheKey)
    ?: DecimalFormat(decimalFormatString, decimalFormatSymbols).also {
      // Without this, a "#" pattern prints 0.5 as ".5" instead of "0.5".
      it.minimumIntegerDigits = 1
    }
  decimalFormatCache.put(cacheKey, decimalFormat)
  return decimalFormat
}

/**
 * Builds the format symbols given the [numberSeparatorFormat]
 *
 * @see DecimalFormatSymbols
 */
private fun buildDecimalFormatSymbols(numberSeparatorFormat: NumberSeparatorFormat): DecimalFormatSymbols {
  return DecimalFormatSymbols(Locale.getDefault()).apply {
    when (numberSeparatorFormat) {
      NumberSeparatorFormat.SPACE_PERIOD,
      NumberSeparatorFormat.SPACE_COMMA -> {
        groupingSeparator = ' '
      }
      NumberSeparatorFormat.COMMA_PERIOD -> {
        groupingSeparator = ','
      }
      NumberSeparatorFormat.PERIOD_COMMA -> {
        groupingSeparator = '.'
      }
      else -> {}
    }
    when (numberSeparatorFormat) {
      NumberSeparatorFormat.PERIOD_COMMA,
      NumberSeparatorFormat.SPACE_COMMA -> {
        decimalSeparator = ','
      }
      NumberSeparatorFormat.COMMA_PERIOD,
      NumberSeparatorFormat.SPACE_PERIOD -> {
        decimalSeparator = '.'
      }
      else -> {}
    }
  }
}

/**
 * Generates pattern values (decimal places, thousands separator, etc.) for the given number formatting options
 * based on the values from [numberFormat], [currencySymbol], [showThousandsSeparator],
 * [precision], [numberAbbreviation]
 *
 * @see DecimalFormat
 */
private fun buildDecimalFormatPattern(
  numberFormat: NumberFormat,
  currencySymbol: String,
  showThousandsSeparator: Boolean,
  precision: Int,
  numberAbbreviation: NumberAbbreviation,
): String {
  return buildString {
    when (numberFormat) {
      NumberFormat.CURRENCY -> {
        // The symbol is quoted so characters such as '%' or '#' in it are printed literally, not
        // read as pattern syntax.
        append("'$currencySymbol'")
      }
      else -> {}
    }
    when (showThousandsSeparator) {
      true -> {
        append("#,##0")
      }
      false -> {
        append("#")
      }
    }
    // Precision 2 appends ".00", giving "#,##0.00". This forces exactly that many fraction digits.
    if (precision > 0) {
      append(".")
      for (i: Int in 0 until precision) {
        append("0")
      }
    }
    append(
      when (numberAbbreviation) {
        NumberAbbreviation.NONE -> ""
        NumberAbbreviation.THOUSAND -> "K"
        NumberAbbreviation.MILLION -> "M"
        NumberAbbreviation.BILLION -> "B"
      }
    )
    append(
      when (numberFormat) {
        NumberFormat.LEGACY_PERCENT,
        NumberFormat.PERCENT -> {
          "%"
        }
        else -> {
          ""
        }
      }
    )
  }
}

fun cellValueToBigDecimal(cellValue: JsonElement?): BigDecimal? {
  return when (cellValue) {
    null,
    is JsonNull -> null
    else -> try {
      // A string or number primitive parses directly. BigDecimal throws on null or non-numeric
      // text, and that falls through to the boolean attempt below.
      BigDecimal(cellValue.jsonPrimitive.asStringOrNull())
    } catch (e: Exception) {
      try {
        // need foolproof number value of the cell value, so for example true:1 false:0
        if (cellValue.jsonPrimitive.boolean) BigDecimal.ONE else BigDecimal.ZERO
      } catch (e: Exception) {
        // Anything neither numeric nor boolean, such as "abc" or an object, yields null.
        null
      }
    }
  }
}

/**
 * Takes a raw server provided [cellValue] and normalizes it for display using the provided [typeOptions]. This
 * function will handle the following:
 *
 * 1. Rounds the value to the column type options' specified precision (except for durations)
 * 2. Divides the value by the matching power of ten if the type options specify an abbreviation (e.g. thousand,
 *    million, etc.)
 */
fun normalizeAndRoundValue(
  cellValue: BigDecimal,
  typeOptions: ColumnTypeOptions?,
): BigDecimal {
  val numberFormat = NumberFormat.fromSerializedString(typeOptions?.format)

  val roundedCellValue = when (numberFormat) {
    NumberFormat.DURATION -> {
      // Duration values are left unrounded here
      cellValue
    }
    else -> {
      // Based on the type format and options get the precision
      val precision = getPrecisionFromTypeOptions(numberFormat, typeOptions)

      // Round off the number to the correct number of decimal places. The percent pattern
      // multiplies by 100, so a percent value keeps two more places here.
      val scale = if (numberFormat == NumberFormat.PERCENT) precision + 2 else precision
      cellValue.setScale(scale, RoundingMode.HALF_UP)
    }
  }

  // Handle abbreviations (if any exist within the type options)
  val decimalCount = when (typeOptions?.abbreviation) {
    // These are powers of ten matching the K, M and B suffixes that buildDecimalFormatPattern
    // appends.
    NumberAbbreviation.THOUSAND -> 3
    NumberAbbreviation.MILLION -> 6
    NumberAbbreviation.BILLION -> 9
    NumberAbbreviation.NONE,
    null -> return roundedCellValue
  }

  // The quotient keeps the scale of roundedCellValue. For example, 1234567 at scale 0 divided by
  // 10^3 gives 1235 rather than 1234.567, which prints as "1,235K".
  return roundedCellValue.divide(BigDecimal(10).pow(decimalCount), RoundingMode.HALF_EVEN)
}

/**
 * Gets the precision for a number from the given options, falling back to a default for the number format.
 */
fun getPrecisionFromTypeOptions(
  typeOptions: ColumnTypeOptions?,
): Int {
  return getPrecisionFromTypeOptions(
    NumberFormat.fromSerializedString(typeOptions?.format),
    typeOptions,
  )
}

/**
 * Gets the precision for a number from the given format and options, falling back to a default for the format.
 */
private fun getPrecisionFromTypeOptions(
  numberFormat: NumberFormat,
  typeOptions: ColumnTypeOptions?,
): Int {
  return when (numberFormat) {
    NumberFormat.DURATION -> {
      when (typeOptions?.durationFormat) {
        // Sub-second duration formats show 3, 2 or 1 fraction digits. Every other duration format
        // shows none.
        DurationFormat.MILLISECOND.serializedString -> 3
        DurationFormat.CENTISECOND.serializedString -> 2
        DurationFormat.DECISECOND.serializedString -> 1
        else -> 0
      }
    }
    NumberFormat.LEGACY_PERCENT,
    NumberFormat.PERCENT -> {
      typeOptions?.precision ?: 0
    }
    NumberFormat.CURRENCY -> {
      // Currency defaults to two fraction digits when no precision is set. The other formats
      // default to zero.
      typeOptions?.precision ?: 2
    }
    NumberFormat.DECIMAL -> {
      typeOptions?.precision ?: 0
    }
    NumberFormat.INTEGER -> 0
  }
}

// Formats a duration given in seconds as minutes:seconds, followed by the fractional seconds unless only minutes are shown.
private fun formatDuration(
  cellValue: BigDecimal,
  typeOptions: ColumnTypeOptions?,
): String {
  val precision = getPrecisionFromTypeOptions(NumberFormat.DURATION, typeOptions)
  val onlyMinutes = typeOptions?.durationFormat == DurationFormat.MINUTE.serializedString
  val secondsInMinute = BigDecimal(60)
  // added to the value so that it rounds to the nearest grain of the duration format
  val fudgeFactor = when (typeOptions?.durationFormat) {
    DurationFormat.MINUTE.serializedString -> BigDecimal(30)
    // Each fudge value is half a grain of its format, for example 0.5 for seconds. Adding it
    // before the FLOOR below gives round-half-up.
    DurationFormat.SECOND.serializedString -> BigDecimal(0.5)
    DurationFormat.DECISECOND.serializedString -> BigDecimal(0.05)
    DurationFormat.CENTISECOND.serializedString -> BigDecimal(0.005)
    DurationFormat.MILLISECOND.serializedString -> BigDecimal(0.0005)
    else -> BigDecimal.ZERO
  }

  // Works on the magnitude so that FLOOR truncates toward zero for negatives too. The sign is
  // re-applied from the original value.
  val absValue = cellValue.abs()
  val displayValue = absValue.add(fudgeFactor)
  // FLOOR rather than HALF_UP, because the fudge factor has already supplied the rounding.
  val millis = displayValue.remainder(secondsInMinute).setScale(precision, RoundingMode.FLOOR)
  // The divide uses a fixed scale of 5 so it cannot throw on a non-terminating quotient.
  val displaySeconds = displayValue.divide(secondsInMinute, 5, RoundingMode.HALF_UP)
  val seconds = displaySeconds.remainder(secondsInMinute).setScale(0, RoundingMode.FLOOR).toInt()
  val minutes = (
    displaySeconds.divideToIntegralValue(
      secondsInMinute
    )
    ).toInt()

  val isMinuteFormat = typeOptions?.durationFormat == DurationFormat.MINUTE.serializedString
  val hhm = if (minutes > 0 || isMinuteFormat) {
    // Pads to two digits: 5 becomes "05", and 12 becomes "012" trimmed to "12".
    val secondsStr = ("0" + seconds).let { it.substring(it.length - 2) } // lpad with 0
    "$minutes:$secondsStr"
  } else {
    seconds.toString()
  }
  val sign = if (cellValue < BigDecimal.ZERO) "-" else ""

  return when {
    onlyMinutes -> "$sign$hhm"
    else -> {
      // Precision p produces a millis string of up to two integer digits, a dot and p decimals, so
      // p + 3 characters are kept. Precision 0 has no dot, so 2 characters are kept. For example,
      // precision 1 gives "0" + "5.8" = "05.8", and its last 4 characters are kept.
      val precisionAdjustment = if (precision != 0) precision + 3 else 2
      val milliStr = ("0" + millis).let { it.substring(it.length - precisionAdjustment) } // lpad with 0
      "$sign$hhm:$milliStr"
    }
  }
}
