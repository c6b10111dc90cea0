/*
 * Requests focus from focusRequester after one complete tap, reading events in the Initial pass so
 * they arrive before child handlers see them.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

private suspend fun AwaitPointerEventScope.requestFocusOnTap(focusRequester: FocusRequester) {
  awaitFirstDown(pass = PointerEventPass.Initial)
  // A null result means the gesture was cancelled, so focus is not requested.
  if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
    focusRequester.requestFocus()
  }
}
