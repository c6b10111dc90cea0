package com.telsavik.airtable.common.ui.compose.columns.validation

import androidx.compose.ui.text.input.KeyboardType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DurationFormat
import com.telsavik.airtable.model.lib.api.NumberFormat
import java.math.BigDecimal

/**
 * Null when the format string matches no known NumberFormat, including when no format is set.
 */
val ColumnTypeOptions.typedFormat: NumberFormat?
  get() = NumberFormat.values().find { it.serializedName == format }

val ColumnTypeOptions.typedDurationFormat: DurationFormat?
  get() = DurationFormat.values().find { it.serializedString == durationFormat }

val NumberFormat?.keyboardType: KeyboardType
  get() = when (this) {
    // Duration text carries separators such as colons, so it needs a full ASCII keyboard rather
    // than a numeric one; unknown formats fall back to the same.
    null, NumberFormat.DURATION -> KeyboardType.Ascii
    NumberFormat.INTEGER -> KeyboardType.Number
    NumberFormat.CURRENCY, NumberFormat.PERCENT, NumberFormat.LEGACY_PERCENT, NumberFormat.DECIMAL -> KeyboardType.Decimal
  }

private const val MINUTES_TO_SECONDS_MULTIPLIER = 60

/**
 * Minute-format durations are scaled to seconds, so 2 minutes become 120; every other format,
 * including null, keeps the parsed value.
 */
val DurationFormat?.multiplier: BigDecimal
  get() = if (this == DurationFormat.MINUTE) {
    BigDecimal(MINUTES_TO_SECONDS_MULTIPLIER)
  } else {
    BigDecimal.ONE
  }

private const val PERCENTAGE_SCALE_FACTOR = 100

/**
 * Since, for percent, the server stores 0.015 for "1.5%", we need to
 * scale the number we get back from the API up by 100 to display it in percentage form.
 *
 * Another nuance here is the difference between PERCENT and LEGACY_PERCENT.
 * LEGACY_PERCENT fields are always decimal types, so we retain the raw value found
 */
val NumberFormat?.scaleFactor: BigDecimal
  get() = if (this == NumberFormat.PERCENT) {
    BigDecimal(PERCENTAGE_SCALE_FACTOR)
  } else {
    BigDecimal.ONE
  }
