/*
 * Declares the actions offered when an application on the home screen is long-pressed. Each method
 * receives the flows or repository it acts on as arguments, so the caller owns every stream and an
 * implementation need not hold state. Navigation and bottom-sheet requests go out through shared
 * flows, dialogs are shown by writing an overlay state flow, and favorite changes are suspending
 * repository calls.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implemented by ApplicationLongClickBottomSheetActionInteractionPlugin; every input arrives as a
 * parameter.
 */
public interface ApplicationLongClickBottomSheetActionInteractionDelegate {
  /**
   * Both ids are taken because the collaborator key built from them carries the application and
   * its workspace together.
   */
  public fun onShareClicked(
    applicationId: ApplicationId,
    workspaceId: WorkspaceId,
    mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
  )

  /**
   * Suspends on the repository, so it must be called from a coroutine rather than straight from a
   * click listener.
   */
  public suspend fun onAddFavoriteClicked(applicationId: ApplicationId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository)

  public suspend fun onRemoveFavoriteClicked(applicationId: ApplicationId, homescreenRepository: com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository)

  /**
   * Takes the whole Application rather than an id because its name goes into the confirmation
   * message.
   */
  public fun onDeleteApplicationClick(
    application: com.telsavik.airtable.model.lib.api.Application,
    mutableDialogStateStream: MutableStateFlow<com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState>,
    dialogInteractionCallbacks: com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks,
  )

  public fun onMoveToWorkspaceClick(
    applicationId: ApplicationId,
    mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
  )

  /**
   * Needs both streams: a dialog is shown first, and only a button pressed in it emits the
   * bottom-sheet prompt.
   */
  public fun onDuplicateApplicationClick(
    applicationId: ApplicationId,
    mutableDialogStateStream: MutableStateFlow<com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState>,
    mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
    dialogInteractionCallbacks: com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks,
  )
}
