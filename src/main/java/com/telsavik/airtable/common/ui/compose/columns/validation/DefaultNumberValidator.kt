/*
 * Converts typed text for a number column into the plain string the server stores, reversing the
 * percent display scaling, or reports it as invalid.
 */
package com.telsavik.airtable.common.ui.compose.columns.validation

import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.math.BigDecimal

class DefaultNumberValidator(
  private val stringUtils: StringUtils,
  private val opts: ColumnTypeOptions?,
) : FormattedTextValidator {
  /**
   * PERCENT gives 100; every other format, and a missing format, gives 1.
   */
  private val scaleFactor: BigDecimal = (opts?.typedFormat).scaleFactor

  override fun validate(value: String): TextValidationResult {
    val strippedValue: String = stringUtils.stripUnits(value, opts)

    return when {
      // Passes the original value through, units included.
      strippedValue.isEmpty() -> TextValidationResult.Valid(value)
      else -> {
        // For PERCENT, a parsed 1.5 becomes 0.015 and is sent as "0.015"; text that fails to parse
        // becomes Invalid.
        stringUtils.parseAsBigDecimal(strippedValue)
          ?.divide(scaleFactor)
          ?.toPlainString()
          ?.let { processedNumber -> TextValidationResult.Valid(processedNumber) }
          ?: TextValidationResult.Invalid
      }
    }
  }
}
