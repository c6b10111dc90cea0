/*
 * Turns undo events from the repository into a long snackbar with an Undo button, and turns a
 * press of that button back into a revert in the repository. Two coroutines in viewModelScope run
 * for the life of the view model: one shows each non-null event and then consumes it, and the
 * other passes each action event from the emitter to revertAction.
 */
package com.telsavik.airtable.util

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.ViewModelSnackbarContentEmitter
import com.telsavik.airtable.interfaces.lib.compose.ui.string.asUiString
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionEvent
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SubstantialUndoableActionSnackbarViewModel @Inject constructor(
    private val substantialUndoableActionRepository: SubstantialUndoableActionRepository,
) : ViewModel() {

    private val _snackbarContentEmitter = ViewModelSnackbarContentEmitter<SubstantialUndoableActionEvent>()
    val snackbarContentEmitter = _snackbarContentEmitter

    init {
        // Collect undo action events from repo and show in snackbar
        viewModelScope.launch {
            // Null values are skipped, so only a pending event triggers a snackbar.
            substantialUndoableActionRepository.streamUndoableActionEvent()
                .filterNotNull()
                .collect { showSnackbar(it) }
        }

        // When the user undoes an action, revert it in the repo
        viewModelScope.launch {
            // The event arrives here because showSnackbar passes it along as callbackContext.
            snackbarContentEmitter.actionEvents.collect { event ->
                substantialUndoableActionRepository.revertAction(event)
            }
        }
    }

    private fun showSnackbar(event: SubstantialUndoableActionEvent) {
        snackbarContentEmitter.showSnackbar(
            event.actionSummary.asUiString(),
            R.string.undo.asUiString(),
            duration = SnackbarDuration.Long,
            callbackContext = event,
        )
        // Consumed only after the snackbar request is made.
        substantialUndoableActionRepository.consumeUndoableActionEvent()
    }
}
