package com.telsavik.airtable.activity.plugins

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.plugins.delegates.ActivityDelegate
import com.telsavik.airtable.activity.plugins.delegates.ModelSyncApiDelegate
import com.telsavik.airtable.activity.plugins.delegates.SnackbarDelegate
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionEvent
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.google.android.material.snackbar.Snackbar

/**
 * An activity plugin for showing a snack bar after a substantial action has been taken
 * that users can undo if needed. This snack bar will be shown once, immediately after an
 * undoable action event takes place, and will be shown when the activity is in the [Lifecycle.State.STARTED] state.
 */
interface SubstantialUndoableActionActivityPlugin : ActivityDelegate, ModelSyncApiDelegate, SnackbarDelegate,
  LifecycleAwareFlowCollector {

  /**
   * Supplies the event stream and the consume call that keeps each snackbar to a single showing.
   */
  val substantialUndoableActionRepository: SubstantialUndoableActionRepository


  override val ActivityDelegate.activityDelegateLifecycleObserver: LifecycleObserver
    get() = object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        // Starting collection in onCreate registers it once per activity instance rather than on
        // every start.
        collectSubstantialUndoableActions()
      }
    }

  private fun collectSubstantialUndoableActions() {
    // Collection runs only while the activity is started, so an event raised in the background
    // waits until the activity is visible again.
    collectWhileStarted(
      substantialUndoableActionRepository.streamUndoableActionEvent(),
      ::onSubstantialUndoableAction
    )
  }

  private fun onSubstantialUndoableAction(substantialUndoableActionEvent: SubstantialUndoableActionEvent?) {
    // A null event means nothing is pending, so no snackbar is shown and nothing is consumed.
    substantialUndoableActionEvent ?: return
    Snackbar
      .make(
        snackbarContainer,
        substantialUndoableActionEvent.actionSummary,
        Snackbar.LENGTH_LONG
      )
      .setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.dark_background_text_color))
      .setAction(activity.resources.getString(R.string.undo)) { modelSyncApi.revert(substantialUndoableActionEvent.actionId, substantialUndoableActionEvent.applicationId) }
      .show()
    // Consuming right after show clears the event, so the snackbar is offered once; a later
    // emission from the stream will not repeat it.
    substantialUndoableActionRepository.consumeUndoableActionEvent()
  }
}
