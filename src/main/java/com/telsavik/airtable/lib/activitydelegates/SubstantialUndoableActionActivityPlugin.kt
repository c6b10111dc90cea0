/*
 * Turns undoable-action events from the repository into a short snackbar with an undo button. Once
 * the activity's lifecycle reaches onCreate, the observer starts collecting the repository's event
 * stream. Each non-null event is shown in snackbarContainer, and the repository is told to consume
 * it. Tapping the undo button asks the repository to revert that same event. Implementers must
 * call attachToLifecycle, or collection never starts.
 */
package com.telsavik.airtable.lib.activitydelegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionEvent
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.google.android.material.snackbar.Snackbar

interface SubstantialUndoableActionActivityPlugin : ActivityDelegate, SnackbarDelegate, LifecycleAwareFlowCollector {

    val substantialUndoableActionRepository: SubstantialUndoableActionRepository

    /**
     * This getter builds a new observer object on each read, and attachToLifecycle reads it to
     * register that observer with the activity.
     */
    override val ActivityDelegate.activityDelegateLifecycleObserver: LifecycleObserver
        get() = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                collectSubstantialUndoableActions()
            }
        }

    private fun collectSubstantialUndoableActions() {
        // Each value the stream emits is handled through the collector's collectWhileStarted.
        substantialUndoableActionRepository.streamUndoableActionEvent().collectWhileStarted {
            onSubstantialUndoableAction(it)
        }
    }

    /**
     * Shows a snackbar with an option to undo the action
     */
    private fun onSubstantialUndoableAction(
        substantialUndoableActionEvent: SubstantialUndoableActionEvent?
    ) {
        // A null event shows no snackbar and is not consumed.
        if (substantialUndoableActionEvent == null) {
            return
        }
        Snackbar
            .make(
                snackbarContainer,
                substantialUndoableActionEvent.actionSummary,
                Snackbar.LENGTH_SHORT
            )
            .setAction(activity.resources.getString(R.string.undo)) {
                // The undo action uses the event captured here, so it still refers to this event
                // after the repository has consumed it.
                substantialUndoableActionRepository.revertAction(substantialUndoableActionEvent)
            }
            .show()
        // Clean up the event once the snackbar shows
        substantialUndoableActionRepository.consumeUndoableActionEvent()
    }
}
