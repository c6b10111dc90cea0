/*
 * Converts a typed duration into the plain number string the server stores, scaling by the
 * column's duration format.
 */
package com.telsavik.airtable.common.ui.compose.columns.validation

import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.math.BigDecimal

class DurationValidator(
  private val stringUtils: StringUtils,
  opts: ColumnTypeOptions?,
) : FormattedTextValidator {
  /**
   * MINUTE format gives 60; any other format, or none, gives 1.
   */
  private val multiplier: BigDecimal = (opts?.typedDurationFormat).multiplier

  override fun validate(value: String): TextValidationResult {
    return when {
      // Checks the raw text, with no unit stripping.
      value.isEmpty() -> TextValidationResult.Valid(value)
      else -> {
        // Under MINUTE, a parsed 2 becomes "120"; unparseable text becomes Invalid.
        stringUtils.parseFormattedDurationStringToNumberOrNull(value)
          ?.multiply(multiplier)?.toPlainString()
          ?.let { processedNumber -> TextValidationResult.Valid(processedNumber) }
          ?: TextValidationResult.Invalid
      }
    }
  }
}
