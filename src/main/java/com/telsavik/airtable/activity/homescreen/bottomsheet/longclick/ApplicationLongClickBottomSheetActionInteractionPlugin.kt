/*
 * Implements the application long-press actions as a stateless singleton that turns each click
 * into an emission on a caller-supplied flow or a repository call. Share and move emit one value
 * at once, and favorites call HomescreenRepository with an application item key. Delete and
 * duplicate instead replace the overlay state with an AlertDialog whose button lambdas capture the
 * caller's flows and callbacks, so the real work waits until a button is pressed. Cancelling
 * either dialog calls dismissDialog with the same overlay flow that opened it.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.DuplicateToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.MoveToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogContent
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * An object because it keeps no fields.
 */
public object ApplicationLongClickBottomSheetActionInteractionPlugin : ApplicationLongClickBottomSheetActionInteractionDelegate {
  override fun onShareClicked(
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
  ) {
    // tryEmit does not suspend, which lets this non-suspending method emit; whether the key gets
    // through without waiting depends on the buffer the caller gave the flow.
    mutableIntentKeyStream.tryEmit(IntentKey.ManageApplicationCollaborators(applicationId = applicationId, workspaceId = workspaceId))
  }

  override suspend fun onAddFavoriteClicked(applicationId: ApplicationId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository) {
    // The id is wrapped in an ApplicationItemKey because the repository takes a home-screen item
    // key, the same call the workspace plugin makes with a WorkspaceItemKey.
    homescreenRepository.addFavoriteItemFromUser(HomescreenItemKey.ApplicationItemKey(applicationId))
  }

  override suspend fun onRemoveFavoriteClicked(applicationId: ApplicationId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository) {
    // Builds the same key as onAddFavoriteClicked, so a removal matches the entry an add created.
    homescreenRepository.removeFavoriteItemFromUser(HomescreenItemKey.ApplicationItemKey(applicationId))
  }

  override fun onDeleteApplicationClick(
    application: com.telsavik.airtable.model.lib.api.Application,
    mutableOverlayStateStream: MutableStateFlow<com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState>,
    dialogInteractionCallbacks: com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks,
  ) {
    // The lambda ignores the previous value, so whatever overlay is showing is replaced by this
    // dialog; update may rerun the lambda under contention, which is harmless since it only builds
    // a value.
    mutableOverlayStateStream.update {
      // application.name is a format argument of the confirmation string, so a base named Budget
      // has that name shown inside the message.
      val dialogContent = HomescreenDialogContent(
        message = AndroidStringResource(R.string.delete_application_confirmation, application.name),
        confirmButton = HomescreenDialogContent.Button(
          AndroidStringResource(R.string.dialog_yes),
          { dialogInteractionCallbacks.onDeleteApplicationConfirmed(application.id.assertModelIdType(ApplicationId::class.java)) }
        ),
        optionalDismissButtonText = AndroidStringResource(R.string.dialog_cancel),
        onDismiss = { dialogInteractionCallbacks.dismissDialog(mutableOverlayStateStream) }
      )
      HomescreenOverlayState.AlertDialog(dialogContent)
    }
  }

  override fun onMoveToWorkspaceClick(
    applicationId: ApplicationId,
    mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>
  ) {
    // The prompt carries only the id; no target workspace is chosen and nothing is moved in this
    // call.
    mutableBottomSheetPromptStream.tryEmit(MoveToWorkspaceBottomSheetPrompt(applicationId))
  }

  /**
   * Nothing is duplicated here or by the dialog itself; each copy button only hands the choice on
   * to the bottom sheet through the prompt flow.
   */
  override fun onDuplicateApplicationClick(
    applicationId: ApplicationId,
    mutableOverlayStateStream: MutableStateFlow<com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState>,
    mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
    dialogInteractionCallbacks: com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks,
  ) {
    // Three choices: copy with all records, cancel, or an empty base. Both copy buttons send the
    // same prompt and differ only in copyAllRecords.
    mutableOverlayStateStream.update {
      val dialogContent = HomescreenDialogContent(
        message = AndroidStringResource(R.string.copy_records),
        confirmButton = HomescreenDialogContent.Button(
          AndroidStringResource(R.string.copy_all_records),
          {
            // copyAllRecords = true asks for the base together with its records, the choice
            // offered on the confirm button.
            mutableBottomSheetPromptStream.tryEmit(
              DuplicateToWorkspaceBottomSheetPrompt(applicationId = applicationId, copyAllRecords = true)
            )
          }
        ),
        optionalDismissButtonText = AndroidStringResource(R.string.dialog_cancel),
        onDismiss = { dialogInteractionCallbacks.dismissDialog(mutableOverlayStateStream) },
        secondaryAction = HomescreenDialogContent.Button(
          AndroidStringResource(R.string.create_empty_base),
          {
            // copyAllRecords = false requests a copy of the base without its records.
            mutableBottomSheetPromptStream.tryEmit(
              DuplicateToWorkspaceBottomSheetPrompt(applicationId = applicationId, copyAllRecords = false)
            )
          }
        )
      )
      // Setting this value is what makes the dialog visible to collectors of the overlay flow.
      HomescreenOverlayState.AlertDialog(dialogContent)
    }
  }
}
