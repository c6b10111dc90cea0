/*
 * Builds a stream of long-press bottom sheet action groups for one base on the homescreen. The
 * invoke method combines the repository stream for the application with its favorite flag. Each
 * pair of values yields generic actions (share, then add or remove favorite) and type-specific
 * actions (go to workspace, plus move, duplicate and delete when permission checks pass). The
 * permission checks run again on every emission. The action lambdas only run when tapped, and hand
 * the caller's mutable streams and callbacks onward, so the caller collects whatever those
 * callbacks emit.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ApplicationLongClickBottomSheetActionInteractionDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.ApplicationAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetActions
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.navigation.core.IntentKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * UseCase for managing bottom sheet actions for a base (application) item on the homescreen.
 *
 * This use case provides reactive streams of available actions (AddFavorite OR RemoveFavorite, Share, GoTo, Move, Duplicate, Delete)
 * for a specific base based on the application in question, its favorite status,
 * and current user's permissions.
 */
@Reusable
class StreamApplicationBottomSheetActionsUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val homescreenRepository: HomescreenRepository,
    private val permissionsManager: PermissionsManager,
) {
    /**
     * Creates a flow of bottom sheet action groups for the specified application.
     *
     * @param applicationId The application ID to create an action stream for
     * @param mutableIntentKeyStream The stream where application navigation intents are emitted.
     * @param mutableBottomSheetPromptStream The mutable shared flow for bottom sheet prompts
     * @param dialogInteractionCallbacks Callbacks for dialog interactions
     * @param mutableDialogStateStream The mutable state flow for dialog state
     * @return Flow of LongClickBottomSheetActions that updates when application or favorite state changes
     */
    suspend operator fun invoke(
        applicationId: ApplicationId,
        callbacks: ApplicationLongClickBottomSheetActionInteractionDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
        dialogInteractionCallbacks: HomescreenDialogInteractionCallbacks,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
        onGoToWorkspaceClicked: (WorkspaceId) -> Unit,
    ): Flow<LongClickBottomSheetActions> {
        // Combine emits nothing until both source flows have emitted once, then rebuilds the
        // action groups whenever either one changes. The application can be null, which drives the
        // workspace fallback and drops the delete action.
        return applicationRepository.streamApplicationById(applicationId)
            .combine(
                homescreenRepository.streamIsFavorite(
                    HomescreenItemKey.ApplicationItemKey(applicationId)
                ),
            ) { application, isFavorite ->
                coroutineScope {
                    // An empty or missing workspace id falls back to a freshly created one
                    val workspaceId = application?.workspaceId.let { id ->
                        if (!id.isNullOrEmpty()) {
                            // A non-empty id is checked as a WorkspaceId through assertModelIdType
                            // rather than wrapped as-is.
                            id.assertModelIdType(WorkspaceId::class.java)
                        } else {
                            // With a null application or an empty id, share still receives a
                            // WorkspaceId, obtained from AirtableModelId.create.
                            AirtableModelId.create(WorkspaceId::class.java)
                        }
                    }
                    // Comparing with true maps a null favorite flag to false, so an unknown state
                    // shows AddToFavorite, never RemoveFromFavorite.
                    val genericActions = createGenericActions(
                        applicationId = applicationId,
                        workspaceId = workspaceId,
                        isFavorite = isFavorite == true,
                        callbacks = callbacks,
                        mutableIntentKeyStream = mutableIntentKeyStream,
                        homescreenRepository = homescreenRepository
                    )

                    // Null entries are dropped, so the sheet order is go to workspace (always
                    // present), then move, duplicate and delete, each only when allowed.
                    val typeSpecificActions = listOfNotNull(
                        ApplicationAction.GoToWorkspace {
                            // The id is resolved here, on tap, from the application captured in
                            // this emission, using the same fallback rule as above.
                            val workspaceId = application?.workspaceId.let { id ->
                                if (!id.isNullOrEmpty()) {
                                    id.assertModelIdType(WorkspaceId::class.java)
                                } else {
                                    AirtableModelId.create(WorkspaceId::class.java)
                                }
                            }
                            // Navigation is left to the caller's lambda and does not go through
                            // the intent key stream.
                            onGoToWorkspaceClicked(workspaceId)
                        },
                        createMoveToWorkspaceAction(applicationId, callbacks, mutableBottomSheetPromptStream),
                        createDuplicateAction(
                            applicationId = applicationId,
                            callbacks = callbacks,
                            mutableDialogStateStream = mutableDialogStateStream,
                            mutableBottomSheetPromptStream = mutableBottomSheetPromptStream,
                            dialogInteractionCallbacks =  dialogInteractionCallbacks,
                        ),
                        application?.let {
                            // Delete is only offered when an application is loaded, because its
                            // permission check reads the application's own level and workspace id.
                            createDeleteAction(
                                application = it,
                                callbacks = callbacks,
                                dialogInteractionCallbacks = dialogInteractionCallbacks,
                                mutableDialogStateStream = mutableDialogStateStream,
                            )
                        },
                    )
                    // The distinctUntilChanged below compares these results with the equals of
                    // LongClickBottomSheetActions and drops a result equal to the previous one.
                    LongClickBottomSheetActions(
                        genericActions = genericActions,
                        typeSpecificActions = typeSpecificActions,
                    )
                }
            }.distinctUntilChanged()
    }

    /**
     * Returns exactly two actions: Share first, then one favorite toggle picked by isFavorite.
     */
    private suspend fun createGenericActions(
        applicationId: ApplicationId,
        workspaceId: WorkspaceId,
        isFavorite: Boolean,
        callbacks: ApplicationLongClickBottomSheetActionInteractionDelegate,
        mutableIntentKeyStream: MutableSharedFlow<IntentKey>,
        homescreenRepository: HomescreenRepository,
    ): List<LongClickBottomSheetAction.GenericAction> {
        return listOf(
            LongClickBottomSheetAction.GenericAction.Share(
                actionTitleRes = R.string.homescreen_bottom_sheet_share_application,
                onAction = {
                    callbacks.onShareClicked(
                        applicationId = applicationId,
                        workspaceId = workspaceId,
                        mutableIntentKeyStream = mutableIntentKeyStream,
                    )
                }
            ),
            if (!isFavorite) {
                // The base is not a favorite, so the toggle offers to add it; the callback gets
                // the repository to make the change.
                LongClickBottomSheetAction.GenericAction.AddToFavorite(
                    onAction = {
                        callbacks.onAddFavoriteClicked(
                            applicationId = applicationId,
                            homescreenRepository = homescreenRepository,
                        )
                    }
                )
            } else {
                // Either branch yields the same element type, so the list keeps a fixed size of
                // two.
                coroutineScope {
                    // The base is already a favorite, so the toggle offers removal instead.
                    LongClickBottomSheetAction.GenericAction.RemoveFromFavorite(
                        onAction = {
                            callbacks.onRemoveFavoriteClicked(
                                applicationId = applicationId,
                                homescreenRepository = homescreenRepository,
                            )
                        }
                    )
                }
            }
        )
    }

    /**
     * Returns null when the permissions manager denies moving this application; listOfNotNull in
     * invoke then drops the entry.
     */
    private fun createMoveToWorkspaceAction(
        applicationId: ApplicationId,
        callbacks: ApplicationLongClickBottomSheetActionInteractionDelegate,
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>
    ): LongClickBottomSheetAction.TypeSpecificAction? {
        // The check runs when the sheet is built, not when the action is tapped, so it reflects
        // permissions as of the latest emission.
        if (permissionsManager.canMoveApplicationToAnotherWorkspace(applicationId)) {
            return ApplicationAction.MoveToWorkspace {
                // The callback receives the prompt stream so it can emit bottom sheet prompts for
                // the move flow.
                callbacks.onMoveToWorkspaceClick(applicationId, mutableBottomSheetPromptStream)
            }
        }

        return null
    }

    /**
     * Same shape as the move action: either a duplicate action or null, depending on the
     * permissions manager.
     */
    private fun createDuplicateAction(
        applicationId: ApplicationId,
        callbacks: ApplicationLongClickBottomSheetActionInteractionDelegate,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
        mutableBottomSheetPromptStream: MutableSharedFlow<HomescreenBottomSheetPrompt>,
        dialogInteractionCallbacks: HomescreenDialogInteractionCallbacks,
    ): LongClickBottomSheetAction.TypeSpecificAction? {
        // Checked per application id while the action list is built.
        if (permissionsManager.canDuplicateApplication(applicationId)) {
            // The callback gets both the dialog state and the prompt streams, so the duplicate
            // flow can update either one.
            return ApplicationAction.DuplicateApplication {
                callbacks.onDuplicateApplicationClick(
                    applicationId = applicationId,
                    mutableDialogStateStream = mutableDialogStateStream,
                    mutableBottomSheetPromptStream = mutableBottomSheetPromptStream,
                    dialogInteractionCallbacks = dialogInteractionCallbacks,
                )
            }
        }

        return null
    }

    /**
     * Delete is allowed if the user's effective level on the base can act as OWNER, or their
     * workspace level can CREATE. For example, a user with no base-level permission (null) but
     * CREATE on the workspace still gets the delete action.
     */
    fun createDeleteAction(
        application: Application,
        callbacks: ApplicationLongClickBottomSheetActionInteractionDelegate,
        dialogInteractionCallbacks: HomescreenDialogInteractionCallbacks,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
    ): LongClickBottomSheetAction.TypeSpecificAction? {
        // A null effective permission level compares unequal to true, so it counts as not owner.
        val applicationPermission = application.currentUserEffectivePermissionLevel?.can(PermissionLevel.OWNER) == true
        // The workspace lookup is skipped when the base-level check already passes, because the or
        // short-circuits.
        if (applicationPermission ||
            permissionsManager
                .getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty())
                .can(PermissionLevel.CREATE)
        ) {
        return ApplicationAction.DeleteApplication {
                // The dialog state stream and dialog callbacks are forwarded so the delete flow
                // can show and handle its dialog.
                callbacks.onDeleteApplicationClick(
                    application = application,
                    mutableDialogStateStream = mutableDialogStateStream,
                    dialogInteractionCallbacks = dialogInteractionCallbacks,
                )
            }
        }

        // Neither check passed, so no delete entry appears in the sheet.
        return null
    }
}
