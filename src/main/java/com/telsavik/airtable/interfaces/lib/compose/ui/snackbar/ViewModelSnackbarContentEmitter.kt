/*
 * Holds the snackbar a view model wants shown as one nullable state value and relays action taps
 * back as events. showSnackbar sets the pending content, the UI clears it through onSnackbarShown
 * once shown, and onActionPerformed forwards the callback context to collectors of actionEvents.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import androidx.compose.material3.SnackbarDuration

import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * An implementation of [SnackbarContentEmitter] used by view models.
 */
class ViewModelSnackbarContentEmitter<CallbackContext> : SnackbarContentEmitter<CallbackContext> {
  private val _snackbarContent = MutableStateFlow<SnackbarContent<CallbackContext>?>(null)
  override val snackbarContent: StateFlow<SnackbarContent<CallbackContext>?> = _snackbarContent
  /**
   * Has no replay or buffer, so emit suspends until every current collector takes the value, and
   * an action performed while nothing collects is dropped.
   */
  private val _actionEvents = MutableSharedFlow<CallbackContext>()

  val actionEvents: Flow<CallbackContext> = _actionEvents

  /**
   * Show a snackbar with provided [message] and, optionally, [actionLabel].
   */
  fun showSnackbar(
    message: UiString,
    actionLabel: UiString? = null,
    duration: SnackbarDuration? = null,
    withDismissAction: Boolean = false,
    callbackContext: CallbackContext? = null,
  ) {
    // Replaces rather than queues, so a second call before onSnackbarShown discards the first
    // content.
    _snackbarContent.update {
      SnackbarContent(
        message = message,
        actionLabel = actionLabel,
        duration = duration,
        withDismissAction = withDismissAction,
        callbackContext = callbackContext,
      )
    }
  }

  // Used internally to indicate that we're done showing the snackbar.
  override fun onSnackbarShown() {
    _snackbarContent.update { null }
  }

  override suspend fun onActionPerformed(callbackContext: CallbackContext) {
    _actionEvents.emit(callbackContext)
  }
}
