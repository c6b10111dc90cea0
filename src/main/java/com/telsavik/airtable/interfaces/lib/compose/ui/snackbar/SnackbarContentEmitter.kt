package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Describes an object that emits [SnackbarContent] states to be displayed by a [HandleSnackbars] impl.
 */
interface SnackbarContentEmitter<CallbackContext> {
  val snackbarContent: StateFlow<SnackbarContent<CallbackContext>?>

  // Called by the Snackbar to indicate that it has started showing the given SnackbarContent.
  fun onSnackbarShown()

  // Called in addition to snackbarContent clearing up when the action button is clicked
  suspend fun onActionPerformed(callbackContext: CallbackContext)
}

/**
 * Shows the snackbars emitted by [emitter] through the current [LocalSnackbarCallbacks], if any.
 */
@Composable
fun <CallbackContext> HandleSnackbars(emitter: SnackbarContentEmitter<CallbackContext>) {
  val snackbarContent by emitter.snackbarContent.collectAsStateWithLifecycle()
  val message = snackbarContent?.message?.getString()
  val actionLabel = snackbarContent?.actionLabel?.getString()
  val withDismissAction = snackbarContent?.withDismissAction ?: false
  val duration = snackbarContent?.duration
  // Without a host in the composition nothing is collected into a snackbar and onSnackbarShown is
  // never called, so the content stays set.
  val snackbarHostState = LocalSnackbarCallbacks.current ?: return
  val callbackContext = snackbarContent?.callbackContext

  // The effect restarts on every new content value, so a newer snackbar cancels the pending show
  // of the previous one; clearing to null also restarts it and only calls onSnackbarShown.
  LaunchedEffect(snackbarContent) {
    if (message != null) {
      val resultHandler: suspend (SnackbarResult) -> Unit = { result ->
        if (result == SnackbarResult.ActionPerformed && callbackContext != null) {
          emitter.onActionPerformed(callbackContext)
        }
      }
      // A null duration leaves the host's own default duration in place.
      if (duration == null) {
        snackbarHostState.showSnackbar(
          message,
          actionLabel,
          withDismissAction,
          handleResult = resultHandler,
        )
      } else {
        snackbarHostState.showSnackbar(message, actionLabel, withDismissAction, duration, resultHandler)
      }
    }
    // Runs after showSnackbar returns, i.e. once the snackbar is dismissed or acted on, and also
    // when content is null or has no message; this clears the emitter so the same content is not
    // shown again.
    emitter.onSnackbarShown()
  }
}
