/*
 * Outcome of validating typed text: Valid carries the string sent to the server, and Invalid
 * carries nothing.
 */
package com.telsavik.airtable.common.ui.compose.columns.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.common.ui.compose.columns.R

sealed class TextValidationResult {
  class Valid(val serverValue: String) : TextValidationResult()
  object Invalid : TextValidationResult()

  /**
   * Readable only during composition; Valid returns null, so no error text shows.
   */
  @get:Composable
  val errorMessage: String?
    get() = if (this is Invalid) {
      stringResource(R.string.record_detail_error_message_invalid_number)
    } else {
      null
    }
}
