/*
 * Drives the home screen by holding the selected page, bottom bar, overlay, bottom sheet, scroll
 * target and error state as flows for the UI to collect, and by turning user choices into
 * navigation requests. Bottom bar taps write the page stream. Sheet requests emit a prompt, which
 * is mapped to a live stream of that sheet's actions. Several of the use cases that build those
 * actions receive this view model and its mutable intent, prompt or overlay streams, so they can
 * navigate, open a follow-up sheet or show loading themselves. Create, duplicate and move work
 * runs in viewModelScope behind a loading overlay, and failures become an error message in the UI
 * state until onErrorMessageShown clears it.
 */
package com.telsavik.airtable.activity.homescreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.CreateApplicationBottomSheetDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.CreateApplicationBottomSheetPlugin
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ApplicationLongClickBottomSheetActionInteractionDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ApplicationLongClickBottomSheetActionInteractionPlugin
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.WorkspaceLongClickButtonSheetActionInteractionDelegate
import com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.WorkspaceLongClickButtonSheetActionInteractionPlugin
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.DuplicateToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.HomescreenBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.MoveToWorkspaceBottomSheetPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceForNewApplicationPrompt
import com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.move.MoveWorkspaceBottomSheetActionInteractionCallbacks
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenDialogInteractionCallbacks
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.activity.homescreen.services.CreateNewEmptyApplicationUseCase
import com.telsavik.airtable.activity.homescreen.services.HomescreenDeleteApplicationUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamApplicationBottomSheetActionsUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamCreateApplicationBottomSheetActionsUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamSelectWorkspaceForCloneApplicationActionUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamSelectWorkspaceForNewApplicationActionsUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamWorkspaceBottomSheetActionsUseCase
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.selectworkspace.StreamMoveWorkspaceBottomSheetActionsUseCase
import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenBottomBarCallbacks
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenBottomBarState
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.savedState
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.CloneApplicationToWorkspaceUseCase
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceUseCase
import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.PageNavigationOrigin
import com.telsavik.http.lib.client.getErrorDetails
import com.telsavik.http.lib.client.isTimeoutException
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.client.plugins.ClientRequestException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Hilt supplies every constructor argument. The three `by` interfaces are implemented by the named
 * plugin objects, and the other callback interfaces are implemented here. The overridden
 * deleteApplication, moveApplication and workspaceRepository properties hand those dependencies to
 * the interfaces that declare them.
 */
@HiltViewModel
@Suppress("LongParameterList")
class HomescreenV2ViewModel @Inject constructor(
    application: Application,
    private val sessionRepository: SessionRepository,
    private val streamApplicationBottomSheetActions: StreamApplicationBottomSheetActionsUseCase,
    private val streamWorkspaceBottomSheetActions: StreamWorkspaceBottomSheetActionsUseCase,
    private val streamMoveWorkspaceBottomSheetActions: StreamMoveWorkspaceBottomSheetActionsUseCase,
    private val streamCreateApplicationBottomSheetActions: StreamCreateApplicationBottomSheetActionsUseCase,
    private val streamSelectWorkspaceForNewBase: StreamSelectWorkspaceForNewApplicationActionsUseCase,
    private val streamSelectWorkspaceForCloneBase: StreamSelectWorkspaceForCloneApplicationActionUseCase,
    private val cloneApplicationToWorkspace: CloneApplicationToWorkspaceUseCase,
    private val createEmptyWorkspace: CreateEmptyWorkspaceUseCase,
    private val applicationRepository: ApplicationRepository,
    override val deleteApplication: HomescreenDeleteApplicationUseCase,
    override val moveApplication: MoveAppToWorkspaceUseCase,
    private val createNewEmptyApplication: CreateNewEmptyApplicationUseCase,
    override val workspaceRepository: WorkspaceRepository,
    private val exceptionLogger: ExceptionLogger,
    private val json: Json,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application = application),
    HomescreenBottomBarCallbacks,
    ApplicationLongClickBottomSheetActionInteractionDelegate by ApplicationLongClickBottomSheetActionInteractionPlugin,
    WorkspaceLongClickButtonSheetActionInteractionDelegate by WorkspaceLongClickButtonSheetActionInteractionPlugin,
    HomescreenDialogInteractionCallbacks,
    MoveWorkspaceBottomSheetActionInteractionCallbacks,
    CreateApplicationBottomSheetDelegate by CreateApplicationBottomSheetPlugin {

    // Read by the initializers of selectedPageStream and browseFragmentScrollTargetMutableFlow.
    // When it is set, the screen starts on Browse with that workspace as the scroll target; when
    // it is null, the screen starts on Home with no target.
    private val extrasShouldScrollToWorkspaceId: WorkspaceId? by savedStateHandle.savedState(
        key = "should_scroll_to_workspace_id",
        defaultValue = null,
    )

    // Resolved once from the Application's resources and used as the name of every base created
    // through onWorkspaceSelectedForNewApplication.
    private val newEmptyApplicationName: String = application.getString(
        R.string.homescreen_create_empty_application_default_title,
    )
    // The one-slot buffer lets tryEmit from plain callbacks succeed without suspending, and a
    // second key arriving before the collector takes the first drops the older one. There is no
    // replay, so a key emitted while nothing collects is lost.
    private val mutableIntentKeyStream = MutableSharedFlow<IntentKey>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Within one collection, a key that compares equal to the one just delivered is skipped, so
    // two quick taps on the same base yield one navigation.
    val intentKeyStream: Flow<IntentKey> = mutableIntentKeyStream
        .distinctUntilChanged()
        .onEach {
            // Clears any loading overlay as each key reaches the collector. The lambda can use
            // mutableOverlayStateStream, which is declared further down, because it runs on
            // collection, after construction has set that field.
            mutableOverlayStateStream.value = HomescreenOverlayState.Empty
        }

    // Backed by SavedStateHandle so the query outlives process recreation; starts as an empty
    // string. debounce emits only after 200 ms with no newer value, so typing "abc" quickly gives
    // one emission of "abc".
    val searchTextStream = savedStateHandle.getStateFlow(SEARCH_TEXT_SAVED_STATE_KEY, "")
        .debounce(SEARCH_DEBOUNCE_MS)
    // Carries the error message; set by showServerErrorMessageAndLogException and reset by
    // onErrorMessageShown.
    private val mutableUiState = MutableStateFlow(HomeUiState())
    // WhileSubscribed(0L) stops sharing as soon as the last collector leaves; the state itself
    // stays in mutableUiState, so resubscribing loses nothing.
    val uiState = mutableUiState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0L),
        HomeUiState(),
    )

    // Public and mutable: the bottom bar callbacks, scrollToWorkspace and
    // moveApplicationToWorkspace write it, and the bottom bar state and the unread-count polling
    // read it.
    override val selectedPageStream: MutableStateFlow<HomescreenPageType> = MutableStateFlow(
        value = extrasShouldScrollToWorkspaceId?.let { HomescreenPageType.Browse(workspaceIdToScrollTo = it) }
            ?: HomescreenPageType.Home,
    )

    // flatMapLatest cancels the running poll whenever the page changes, so entering Notifications
    // stops polling and leaving it starts a fresh poll.
    private val unreadNotificationsCountState: Flow<Int> = selectedPageStream
        .flatMapLatest { currentPage ->
            // Don't poll for the unread count while the notifications page is open
            if (currentPage == HomescreenPageType.Notifications) {
                flowOf(0)
            } else {
                sessionRepository.pollUnreadNotificationCount()
                    .map {
                        // A failed poll result shows 0 rather than ending the flow or keeping the
                        // previous count.
                        it.getOrNull() ?: 0
                    }
            }
        }
    // Before combine emits, the initial value takes the count from the synchronous
    // getUnreadNotificationCount so the badge has a number right away. It also names Home as the
    // page, even when selectedPageStream started on Browse.
    val bottomBarStateStream: StateFlow<HomescreenBottomBarState> = combine(
        selectedPageStream,
        unreadNotificationsCountState,
        ::HomescreenBottomBarState,
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0L),
        HomescreenBottomBarState(
            selectedPage = HomescreenPageType.Home,
            unreadNotificationCount = sessionRepository.getUnreadNotificationCount(),
        ),
    )

    // The same instance is handed to the move and long-click action use cases, so they can set or
    // clear the overlay too.
    private val mutableOverlayStateStream = MutableStateFlow<HomescreenOverlayState>(value = HomescreenOverlayState.Empty)
    // Exposed read-only by upcast rather than stateIn, so readers always see the current value.
    val overlayStateStream: StateFlow<HomescreenOverlayState> = mutableOverlayStateStream

    // Buffers the same way as the intent stream: one pending prompt, the older one dropped, no
    // replay. A prompt emitted while bottomSheetActionsStream has no subscriber is lost, and the
    // actions stay Empty until the first prompt arrives.
    private val mutableBottomSheetPromptStream = MutableSharedFlow<HomescreenBottomSheetPrompt>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // flatMapLatest cancels the action stream of the previous prompt whenever a new prompt
    // arrives, so only the latest sheet's actions are live. An Empty prompt emits Empty actions,
    // which clears the sheet instead of leaving the previous prompt's actions shown.
    val bottomSheetActionsStream: StateFlow<HomescreenBottomSheetActions> = mutableBottomSheetPromptStream
        .flatMapLatest { bottomSheetPrompt ->
            when (bottomSheetPrompt) {
                is HomescreenBottomSheetPrompt.Empty -> flowOf(HomescreenBottomSheetActions.Empty)
                is LongClickBottomSheetPrompt -> streamLongClickBottomSheetActions(prompt = bottomSheetPrompt)

                // The use case gets the mutable intent and prompt streams, so it can navigate or
                // replace this sheet with another prompt itself.
                CreateApplicationPrompt -> streamCreateApplicationBottomSheetActions(
                    callbacks = this,
                    mutableIntentKeyStream = mutableIntentKeyStream,
                    mutableBottomSheetPromptStream = mutableBottomSheetPromptStream,
                )

                // Choosing a workspace creates the base there. Choosing to create a new workspace
                // first makes an empty one and then takes the same path through
                // onCreateWorkspaceForNewApplication.
                SelectWorkspaceForNewApplicationPrompt -> streamSelectWorkspaceForNewBase(
                    onWorkspaceSelected = ::onWorkspaceSelectedForNewApplication,
                    onCreateNewWorkspaceSelected = { onCreateWorkspaceForNewApplication() },
                )

                is MoveToWorkspaceBottomSheetPrompt -> {
                    moveToWorkspaceBottomSheetActions(
                        prompt = bottomSheetPrompt,
                    )
                }

                is DuplicateToWorkspaceBottomSheetPrompt -> streamSelectWorkspaceForCloneBase(
                    applicationId = bottomSheetPrompt.applicationId,
                    copyAllRecords = bottomSheetPrompt.copyAllRecords,
                    onWorkspaceSelected = ::onWorkspaceSelectedForDuplicateApplication,
                    onCreateNewWorkspaceSelected = ::onCreateWorkspaceForDuplicateApplication,
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0L),
            HomescreenBottomSheetActions.Empty,
        )

    // The scope in which the callback interfaces launch their work; it is cancelled when the view
    // model is cleared.
    override val callbackCoroutineScope: CoroutineScope
        get() = viewModelScope
    // Passes this object, typed as its dialog callbacks, to streamApplicationBottomSheetActions.
    private val dialogInteractionCallbacks: HomescreenDialogInteractionCallbacks
        get() = this

    // Null means no pending scroll. A target stays until onBrowseFragmentScrolledToTarget clears
    // it, so a Browse page that resubscribes before then gets the same target again.
    private val browseFragmentScrollTargetMutableFlow = MutableStateFlow<BrowseFragmentScrollDestination?>(
        value = extrasShouldScrollToWorkspaceId?.let(::BrowseFragmentScrollToWorkspace),
    )
    // The stateIn initial value is null, so the first subscriber may see null before the pending
    // target arrives.
    val browseFragmentScrollTarget = browseFragmentScrollTargetMutableFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(0L),
        null,
    )

    fun setSearchText(searchText: String) {
        // Only writes the saved state; searchTextStream picks the value up from there once the
        // debounce passes.
        savedStateHandle[SEARCH_TEXT_SAVED_STATE_KEY] = searchText
    }

    // Wraps the suspending copy in a coroutine so it can be handed to the clone sheet as a plain
    // callback.
    private fun onWorkspaceSelectedForDuplicateApplication(
        workspaceId: WorkspaceId,
        applicationId: ApplicationId,
        copyAllRecords: Boolean,
    ) {
        viewModelScope.launch {
            duplicateApplicationToWorkspace(applicationId, workspaceId, copyAllRecords)
        }
    }

    // The copy goes to the new workspace only when creation returns an id. A null id ends here
    // with no overlay, no message and no copy.
    private fun onCreateWorkspaceForDuplicateApplication(
        applicationId: ApplicationId,
        copyAllRecords: Boolean,
    ) {
        viewModelScope.launch {
            createNewEmptyWorkspace { newWorkspaceId ->
                onWorkspaceSelectedForDuplicateApplication(
                    workspaceId = newWorkspaceId,
                    applicationId = applicationId,
                    copyAllRecords = copyAllRecords,
                )
            }
        }
    }

    // Shows the loading overlay, waits for the clone, and opens the copy as a newly created base
    // when the use case returns its id, then clears the overlay. A null id means no navigation and
    // no error message is set here.
    private suspend fun duplicateApplicationToWorkspace(
        applicationId: ApplicationId,
        workspaceId: WorkspaceId,
        copyAllRecords: Boolean,
    ) {
        // tryEmit on a MutableStateFlow always succeeds and simply sets the value.
        mutableOverlayStateStream.tryEmit(
            HomescreenOverlayState.LoadingWithMessage(
                messageResId = R.string.homescreen_duplicating_base_loading_indicator,
            ),
        )
        cloneApplicationToWorkspace(
            applicationIdToClone = applicationId,
            workspaceId = workspaceId,
            copyAllRecords = copyAllRecords,
        )?.let { duplicatedApplicationId ->
            openApplication(
                applicationId = duplicatedApplicationId,
                isFromApplicationCreate = true,
            )
        }
        mutableOverlayStateStream.tryEmit(HomescreenOverlayState.Empty)
    }

    // Sets the overlay before launching so loading shows at once. The finally block clears it
    // whether the create and open succeed or throw. Also reached from
    // onCreateWorkspaceForNewApplication once a workspace exists.
    private fun onWorkspaceSelectedForNewApplication(workspaceId: WorkspaceId) {
        mutableOverlayStateStream.tryEmit(
            HomescreenOverlayState.LoadingWithMessage(
                messageResId = R.string.homescreen_creating_new_base_loading_indicator,
            ),
        )

        viewModelScope.launch {
            try {
                val applicationId = createNewEmptyApplication(
                    workspaceId = workspaceId.stringValue,
                    applicationName = newEmptyApplicationName,
                )
                openApplication(
                    applicationId = applicationId,
                    isFromApplicationCreate = true,
                )
            } catch (exception: Throwable) {
                // The base is not opened; the error is logged and turned into a message for the
                // UI.
                showServerErrorMessageAndLogException(exception, "Error creating new empty application")
            } finally {
                mutableOverlayStateStream.tryEmit(HomescreenOverlayState.Empty)
            }
        }
    }

    // Declared suspend but only launches a child coroutine and returns its Job without waiting, so
    // a caller that needs the outcome must join it, as moveApplicationToNewWorkspace does. The
    // callback runs only for a non-null workspace id.
    private suspend fun createNewEmptyWorkspace(onNewWorkspaceCreated: (WorkspaceId) -> Unit) = viewModelScope.launch {
        val workspaceId = createEmptyWorkspace()
        if (workspaceId != null) {
            onNewWorkspaceCreated(workspaceId)
        }
    }

    // Returns the launched Job. A null id from the use case ends it with no overlay shown and no
    // message.
    private fun onCreateWorkspaceForNewApplication() = viewModelScope.launch {
        val workspaceId = createEmptyWorkspace()
        if (workspaceId != null) {
            onWorkspaceSelectedForNewApplication(workspaceId = workspaceId)
        }
    }

    override fun onHomeButtonClicked() {
        selectedPageStream.value = HomescreenPageType.Home
    }

    // Browse() here carries no workspace. A requested scroll goes only through the scroll-target
    // flow, and a null id leaves any pending target unchanged.
    override fun onBrowseButtonClicked(workspaceIdToScrollTo: WorkspaceId?) {
        selectedPageStream.value = HomescreenPageType.Browse()
        workspaceIdToScrollTo?.let {
            browseFragmentScrollTargetMutableFlow.value = BrowseFragmentScrollToWorkspace(it)
        }
    }

    /**
     * Should be called immediately after the BrowseFragment automatically scrolls to the destination target.
     */
    fun onBrowseFragmentScrolledToTarget() {
        // Clearing the target stops a later resubscription from scrolling again.
        browseFragmentScrollTargetMutableFlow.value = null
    }

    override fun onNotificationsButtonClicked() {
        selectedPageStream.value = HomescreenPageType.Notifications
    }

    fun displayModalSheet(prompt: HomescreenBottomSheetPrompt) {
        // If an older prompt is still buffered it is dropped; bottomSheetActionsStream then
        // switches to this prompt's actions.
        mutableBottomSheetPromptStream.tryEmit(value = prompt)
    }

    fun dismissModalSheet() {
        // Empty makes bottomSheetActionsStream cancel the current actions stream and settle on
        // Empty actions.
        mutableBottomSheetPromptStream.tryEmit(value = HomescreenBottomSheetPrompt.Empty)
    }

    fun scrollToWorkspace(workspaceId: WorkspaceId) {
        // Unlike onBrowseButtonClicked, puts the workspace id into both the page value and the
        // scroll target.
        selectedPageStream.value = HomescreenPageType.Browse(workspaceIdToScrollTo = workspaceId)
        browseFragmentScrollTargetMutableFlow.value = BrowseFragmentScrollToWorkspace(workspaceId = workspaceId)
    }

    fun openActiveApplication(isFromApplicationCreate: Boolean?) {
        // Opens whichever id applicationRepository reports as active.
        openApplication(applicationRepository.getActiveApplicationId(), isFromApplicationCreate)
    }

    fun openApplication(applicationId: ApplicationId, isFromApplicationCreate: Boolean?) {
        // Only a true flag marks the open as coming from a create; null counts as false.
        mutableIntentKeyStream.tryEmit(
            IntentKey.Application(isFromApplicationCreate == true, applicationId, null, null),
        )
    }

    fun openPageBundle(applicationId: ApplicationId, pageBundleId: PageBundleId, origin: PageNavigationOrigin) {
        // The origin is passed through unchanged for the page bundle destination.
        mutableIntentKeyStream.tryEmit(
            IntentKey.Interface.PageBundle(applicationId, pageBundleId, null, origin),
        )
    }

    // Application sheets get the most wiring: navigation, follow-up prompts, dialog callbacks,
    // overlay control and a scroll callback. Page bundles get no actions, so their long press
    // yields Empty.
    private suspend fun streamLongClickBottomSheetActions(prompt: LongClickBottomSheetPrompt): Flow<HomescreenBottomSheetActions> {
        return when (prompt) {
            is LongClickBottomSheetPrompt.ForApplication -> streamApplicationBottomSheetActions(
                prompt.applicationId,
                this,
                mutableIntentKeyStream,
                mutableBottomSheetPromptStream,
                dialogInteractionCallbacks,
                mutableOverlayStateStream,
                ::scrollToWorkspace,
            )

            is LongClickBottomSheetPrompt.ForWorkspace -> streamWorkspaceBottomSheetActions.streamWorkspaceActions(
                prompt.workspaceId,
                this,
                mutableIntentKeyStream,
            )

            is LongClickBottomSheetPrompt.ForPageBundle -> flowOf(HomescreenBottomSheetActions.Empty)
        }
    }

    /**
     * Returns the actions for the "move to workspace" bottom sheet
     */
    private fun moveToWorkspaceBottomSheetActions(
        prompt: MoveToWorkspaceBottomSheetPrompt
    ): Flow<SelectWorkspaceBottomSheetActions> {
        // The trailing lambda starts moveApplicationToNewWorkspace for this prompt's base.
        return streamMoveWorkspaceBottomSheetActions.streamMoveWorkspaceActions(
            prompt.applicationId.stringValue,
            this,
            mutableOverlayStateStream,
        ) {
            moveApplicationToNewWorkspace(prompt)
        }
    }

    // Runs the move, then switches to Browse and targets the moved base for scrolling. On any
    // throwable it reports the error instead. Either way the finally block clears the overlay,
    // including one set by moveApplicationToNewWorkspace.
    override fun moveApplicationToWorkspace(
        applicationId: ApplicationId,
        fromWorkspaceId: WorkspaceId,
        toWorkspaceId: WorkspaceId,
        targetIndex: Int,
    ) {
        viewModelScope.launch {
            try {
                moveApplication(
                    applicationId = applicationId,
                    fromWorkspaceId = fromWorkspaceId,
                    toWorkspaceId = toWorkspaceId,
                    targetIndex = targetIndex,
                )
                // Replaces the page outright, dropping any workspace to scroll to held in the
                // current Browse value.
                selectedPageStream.update { HomescreenPageType.Browse() }

                browseFragmentScrollTargetMutableFlow.update { BrowseFragmentScrollToApplication(applicationId) }
            } catch (exception: Throwable) {
                showServerErrorMessageAndLogException(exception, "Error moving base to new workspace: ${exception.message}")
            } finally {
                mutableOverlayStateStream.tryEmit(HomescreenOverlayState.Empty)
            }
        }
    }

    private fun moveApplicationToNewWorkspace(prompt: MoveToWorkspaceBottomSheetPrompt) {
        // Nothing happens if the repository has no such base or the base has no workspace id.
        val fromWorkspaceId = applicationRepository.getApplication(prompt.applicationId.stringValue)?.workspaceId
        if (fromWorkspaceId != null) {
            val workspaceId = fromWorkspaceId.assertModelIdType<WorkspaceId>()
            viewModelScope.launch {
                mutableOverlayStateStream.tryEmit(
                    HomescreenOverlayState.LoadingWithMessage(
                        messageResId = R.string.homescreen_creating_new_workspace_loading_indicator,
                    ),
                )
                // Set inside the callback. The join below waits for the creating coroutine, so at
                // the check the flag shows whether a workspace id came back.
                var workspaceCreated = false
                createNewEmptyWorkspace { newWorkspaceId ->
                    workspaceCreated = true
                    moveApplicationToWorkspace(
                        applicationId = prompt.applicationId,
                        fromWorkspaceId = workspaceId,
                        toWorkspaceId = newWorkspaceId,
                        // New workspace so add to top:
                        targetIndex = 0,
                    )
                }.join()
                // With no new workspace, moveApplicationToWorkspace never runs and its finally
                // never clears the overlay, so it is cleared here. When the move did start, the
                // move's own finally clears it after the move.
                if (!workspaceCreated) {
                    mutableOverlayStateStream.tryEmit(HomescreenOverlayState.Empty)
                }
            }
        }
    }

    private fun showServerErrorMessageAndLogException(
        throwable: Throwable,
        internalErrorMessage: String? = null,
    ) {
        // Timeouts are not sent to the logger but still produce a message below.
        if (!throwable.isTimeoutException()) {
            exceptionLogger.reportNonFatalException(
                throwable = throwable,
                description = internalErrorMessage,
            )
        }
        // Sets the message in a coroutine; getErrorDetails reads the failed response using the
        // injected Json.
        viewModelScope.launch {
            // The server's message is used for a client request error whose details carry one;
            // anything else gets the generic string.
            val errorMessage = (throwable as? ClientRequestException)?.getErrorDetails(json)?.errorDetails?.message
                ?.let { HomeErrorMessage.ServerErrorMessage(it) }
                ?: HomeErrorMessage.GenericErrorMessage(R.string.server_error_message)
            // update keeps the other HomeUiState fields; a newer error replaces one not yet shown.
            mutableUiState.update { it.copy(errorMessage = errorMessage) }
        }
    }

    fun onErrorMessageShown() {
        // Call after the message is displayed so it is not shown again.
        mutableUiState.value = mutableUiState.value.copy(
            errorMessage = null,
        )
    }

    companion object {
        private const val SEARCH_TEXT_SAVED_STATE_KEY = "search_text"
        /**
         * Quiet period for searchTextStream; each keystroke within 200 ms restarts the wait.
         */
        private const val SEARCH_DEBOUNCE_MS = 200L
    }
}
