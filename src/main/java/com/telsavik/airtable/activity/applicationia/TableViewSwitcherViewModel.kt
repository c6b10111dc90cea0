/*
 * Backs a screen that switches between tables and their views by turning the navigation service's
 * table-and-view metadata into UI states: pager pages, side drawer entries and per-table view
 * lists. Every UI stream derives from one shared metadata stream, which a refresh signal restarts
 * after the personal-views preference is toggled. Switching tables goes through a suspended table
 * load before the selection changes, and the view list is disabled for the length of that load.
 * View and section moves are sent to the view and table repositories, with a view's target index
 * shifted to account for other users' personal views that are hidden.
 */
package com.telsavik.airtable.activity.applicationia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.applicationia.model.ApplicationStyle
import com.telsavik.airtable.activity.applicationia.model.NavigationViewTableListState
import com.telsavik.airtable.activity.applicationia.model.PermissionState
import com.telsavik.airtable.activity.applicationia.model.TableViewListResult
import com.telsavik.airtable.activity.applicationia.model.TableViewSwitcherPageMetadata
import com.telsavik.airtable.activity.applicationia.model.TableViewSwitcherViewPagerState
import com.telsavik.airtable.activity.applicationia.model.ViewsListFragmentViewState
import com.telsavik.airtable.activity.applicationia.ui.toViewModelList
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.response.LoadTableResponse
import com.telsavik.airtable.model.lib.utils.getOthersPersonalViewsCount
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.services.applicationia.TableViewNavigationService
import com.telsavik.airtable.services.applicationia.TableViewNavigationService.NavigationListResult
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.await

/**
 * Reads the active application and workspace from the session manager on each call, so actions
 * that need them return without effect when either is missing.
 */
class TableViewSwitcherViewModel @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val tableViewNavigationService: TableViewNavigationService,
    private val requestStore: RequestStore,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val permissionsManager: PermissionsManager,
    private val sessionRepository: SessionRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val getApplicationColorDefinition: GetApplicationColorDefinitionUseCase,
    applicationRepository: ApplicationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Supplies the starting table id, which seeds the table selection and the drawer's initial
     * state.
     */
    private val activityExtras: IntentKey.TableViewSwitcher by savedStateHandle.activityExtra()

    private val applicationStream = applicationRepository.streamActiveApplication().filterNotNull()

    /**
     * Holds the table the user last switched to; it changes only after that table's data has
     * loaded, never when the tap happens.
     */
    private val mutableUserTableSelectionStream = MutableStateFlow(TableId(activityExtras.initialTableId))

    /**
     * Set to false while a table switch is loading, so view lists show as not enabled during the
     * load.
     */
    private val viewListEnabledStream = MutableStateFlow(true)

    /**
     * Computed once when the view model is built; nothing here recomputes it later, so changes to
     * the session afterwards are not reflected.
     */
    private val mutablePermissionsStream = MutableStateFlow(createPermissionState())
    internal val permissionsStream: StateFlow<PermissionState> = mutablePermissionsStream

    /**
     * Has no replay, so a refresh emitted while nothing collects the metadata stream is dropped
     * and does not trigger a reload.
     */
    private val userRefreshSignalStream = MutableSharedFlow<Unit>()

    /**
     * Repeated applications with the same name and color produce no new emission.
     */
    internal val applicationStyleStream: Flow<ApplicationStyle> = applicationStream.map {
        ApplicationStyle(
            title = it.name,
            color = getApplicationColorDefinition(it),
        )
    }.distinctUntilChanged()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val tableMetadataListStream: StateFlow<TableViewListResult> = userRefreshSignalStream.onStart {
        emit(Unit)
    }.flatMapLatest {
        tableViewNavigationService.streamTablesAndViews().map {
            when (it) {
                NavigationListResult.Empty -> TableViewListResult.Loading
                is NavigationListResult.Content -> {
                    TableViewListResult.Success(
                        tableViewList = it.metadataList,
                    )
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TableViewListResult.Loading,
    )

    /**
     * Each call builds a new combined flow, started lazily in viewModelScope, so it keeps running
     * for the lifetime of the view model once collected.
     */
    internal fun streamViewsListForTable(tableId: String): Flow<ViewsListFragmentViewState> {
        return combine(
            tableMetadataListStream,
            viewListEnabledStream,
            viewRepository.streamActiveViewId(),
        ) { result, isEnabled, activeViewId ->
            when (result) {
                TableViewListResult.Loading -> ViewsListFragmentViewState.Loading
                is TableViewListResult.Success -> {
                    // Returns Failure when the table id is absent from the loaded metadata, for
                    // example after that table is removed.
                    val metadata = result.tableViewList.find { it.tableId == tableId }
                    // With no active view, ViewId.Empty is passed so the list is built without a
                    // highlighted view.
                    val list = metadata?.toViewModelList(activeViewId ?: ViewId.Empty)
                    if (list != null) {
                        ViewsListFragmentViewState.Success(list, isEnabled)
                    } else {
                        ViewsListFragmentViewState.Failure
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ViewsListFragmentViewState.Loading,
        )
    }

    /**
     * The selection is read through take(1), so only the starting table id reaches the pager. In
     * the scan, while the previous state has no pages (the seed, or any Loading result), the new
     * state is kept whole. Once a state with pages has been emitted, later states have
     * tableIdToNavigateTo cleared, so the pager is told where to navigate only once.
     */
    internal val viewPagerListStream: Flow<TableViewSwitcherViewPagerState> = combine(
        tableMetadataListStream.map { result ->
            when (result) {
                TableViewListResult.Loading -> emptyList()
                is TableViewListResult.Success -> result.tableViewList.map {
                    TableViewSwitcherPageMetadata(tableId = it.tableId, name = it.name)
                }
            }
        },
        mutableUserTableSelectionStream.take(1),
    ) { pageMetadataList, selectedTableId ->
        TableViewSwitcherViewPagerState(pageMetadataList, selectedTableId)
    }.scan(TableViewSwitcherViewPagerState()) { latest, new ->
        if (latest.pageMetadataList.isEmpty()) {
            new
        } else {
            new.copy(tableIdToNavigateTo = null)
        }
    }.distinctUntilChanged()

    /**
     * Unlike the pager, this follows every selection change, so the drawer highlights the table
     * the user switched to.
     */
    internal val sideDrawerListStream: StateFlow<NavigationViewTableListState> = combine(
        tableMetadataListStream,
        mutableUserTableSelectionStream,
    ) { result, selectedTableId ->
        NavigationViewTableListState(result, selectedTableId.value)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = NavigationViewTableListState(
            tableViewListResult = TableViewListResult.Loading,
            selectedTableId = activityExtras.initialTableId,
        ),
    )

    /**
     * Does nothing if there is no active application or workspace, or if the table is already
     * selected. Because the selection updates only after the load, a second tap on the same new
     * table during the load starts another load.
     */
    fun updateSelectedTableId(tableId: String) {
        val applicationId = mobileSessionManager.activeApplicationId ?: return
        val workspaceId = mobileSessionManager.activeWorkspaceId ?: return
        if (tableId == mutableUserTableSelectionStream.value.value) {
            return
        }

        // If the load throws, the lines after setTableAsActive do not run, so the list stays
        // disabled and the selection is unchanged.
        viewModelScope.launch {
            viewListEnabledStream.value = false
            setTableAsActive(
                applicationId = applicationId,
                workspaceId = workspaceId,
                destinationTableId = tableId,
            )
            viewListEnabledStream.value = true
            mutableUserTableSelectionStream.value = TableId(tableId)
        }
    }

    fun toggleShowPersonalViews(shouldShow: Boolean) {
        // Once the preference call invokes its callback, the refresh signal restarts the metadata
        // stream so the lists are rebuilt under the new preference.
        modelSyncApiWrapper.togglePersonalViewUserPref(showPersonalViews = shouldShow) {
            viewModelScope.launch {
                userRefreshSignalStream.emit(Unit)
            }
        }
    }

    /**
     * The caller's index is shifted by getViewMoveOffset before sending. For example, a proposed
     * index of 3 with two hidden personal views counted gives a target of 5. Views with no section
     * go to the view repository, and sectioned views go to the table repository with their section
     * id.
     */
    fun moveView(
        tableId: TableId,
        viewId: ViewId,
        viewSectionId: ViewSectionId?,
        proposedTargetIndex: Int,
    ) {
        val applicationId = mobileSessionManager.activeApplicationId ?: return
        val viewMoveOffset = getViewMoveOffset(
            mobileSessionManager.getTableById(tableId.value),
            proposedTargetIndex,
            viewSectionId,
        )
        val newViewPosition = proposedTargetIndex + viewMoveOffset

        if (viewSectionId.isNullOrEmpty()) {
            viewRepository.moveViewFromUser(
                applicationId = applicationId.assertModelIdType<ApplicationId>(),
                tableId = tableId.assertModelIdType(),
                viewId = viewId.assertModelIdType(),
                targetIndex = newViewPosition,
            )
        } else {
            tableRepository.moveSectionedViewFromUser(
                applicationId = applicationId.assertModelIdType<ApplicationId>(),
                tableId = tableId,
                viewId = viewId,
                targetIndex = newViewPosition,
                targetViewSectionId = viewSectionId,
            )
        }
    }

    /**
     * The section index is sent as given, with no personal-view offset, and nothing happens
     * without an active application.
     */
    fun moveSection(
        tableId: TableId,
        viewSectionId: ViewSectionId,
        targetIndex: Int,
    ) {
        val applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>()
            ?: return
        tableRepository.moveTableViewSectionFromUser(
            applicationId = applicationId,
            tableId = tableId,
            viewSectionId = viewSectionId,
            targetIndex = targetIndex,
        )
    }

    /**
     * Runs on the main dispatcher and suspends until the request registered with the request store
     * completes. The store's callback is passed to the sync call as its request id, which is how
     * the response is matched back to this request.
     */
    private suspend fun setTableAsActive(
        applicationId: String,
        workspaceId: String,
        destinationTableId: String,
    ) {
        withContext(mainDispatcher) {
            requestStore.addRequest<LoadTableResponse> { callback ->
                modelSyncApiWrapper.getTableData(
                    workspaceId = workspaceId.assertModelIdType<WorkspaceId>(),
                    applicationId = applicationId.assertModelIdType<ApplicationId>(),
                    tableId = destinationTableId.assertModelIdType<TableId>(),
                    null,
                    requestId = callback,
                )
            }.await()
        }
    }

    /**
     * The premium flag is false when there is no active application, no billing plan id, or no
     * plan found for that id.
     */
    private fun createPermissionState(): PermissionState {
        val applicationPermissionLevel = permissionsManager
            .getApplicationPermissionLevelForCurrentUser(
                applicationId = mobileSessionManager.activeApplicationId ?: "",
            )
        val hasViewSectionsPremiumFeature = mobileSessionManager.activeApplication?.let {
            val activeWorkspace = mobileSessionManager.getWorkspaceById(
                it.workspaceId ?: "",
            )
            val billingPlanId = it.getBillingPlanId(activeWorkspace)
            billingPlanId?.let { sessionRepository.getBillingPlan(it) }?.hasPremiumFeature("viewSections")
        }
        return PermissionState(
            applicationPermissionLevel,
            hasViewSectionsPremiumFeature ?: false,
        )
    }

    /**
     * Returns 0 when the table is unknown, when the user shows other users' personal views, or
     * when the target section is pinned. Otherwise it returns the count of other users' personal
     * views that getOthersPersonalViewsCount finds relative to the target index, within the
     * section when one is given.
     */
    private fun getViewMoveOffset(
        table: Table?,
        proposedNewViewPosition: Int,
        viewSectionId: ViewSectionId?,
    ): Int {
        if (table == null) {
            return 0
        }

        // A null or unknown section id finds no section, so the move is treated as unpinned.
        val section = table.viewSections.find { it.id == viewSectionId }
        val isSectionPinned = section != null && section.isPinned

        val originatingUserRecord = mobileSessionManager.session.originatingUserRecord
        // The user didn't set the pref that all personal views should be shown.
        if (!originatingUserRecord.userPrefs.showPersonalViewsByOtherUsers && !isSectionPinned) {
            // Offsets from the above computed index, restricted to the section if present.
            return table.getOthersPersonalViewsCount(
                views = viewRepository.getViewsByIds(table.viewIds),
                currentUserId = originatingUserRecord.id,
                targetIndex = proposedNewViewPosition,
                sectionId = viewSectionId,
            )
        }

        return 0
    }

    /**
     * Read from the session on every access rather than cached, so it reflects the preference
     * after a toggle completes.
     */
    val otherUsersPersonalViewsDisplayed: Boolean
        get() = mobileSessionManager.session.originatingUserRecord.userPrefs.showPersonalViewsByOtherUsers

    /**
     * Lets callers use the shared companion helpers for this activity's TableViewSwitcher intent
     * key.
     */
    companion object : ActivityViewModelCompanion<IntentKey.TableViewSwitcher>
}
