package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Requests focus only for a completed tap; a cancelled gesture (e.g. a drag or a consumed up)
 * leaves focus unchanged. Handles one gesture per call.
 */
internal suspend fun AwaitPointerEventScope.requestFocusOnTap(focusRequester: FocusRequester) {
    // Observe the gesture in the initial pass so children consuming it don't hide the tap.
    val pass = PointerEventPass.Initial
    awaitFirstDown(pass = pass)
    // A null result means the pointer was cancelled or moved out of bounds before lifting.
    val isNotCanceled = waitForUpOrCancellation(pass) != null
    if (isNotCanceled) {
        focusRequester.requestFocus()
    }
}
