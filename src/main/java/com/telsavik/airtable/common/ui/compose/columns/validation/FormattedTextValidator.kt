/*
 * One validation call shared by the number and duration validators.
 */
package com.telsavik.airtable.common.ui.compose.columns.validation

interface FormattedTextValidator {
  fun validate(value: String): TextValidationResult
}
