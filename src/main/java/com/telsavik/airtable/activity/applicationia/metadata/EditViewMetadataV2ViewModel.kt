/*
 * Backs a screen that edits one view's name and description and offers delete, duplicate, pin and
 * unpin, with the table and view ids taken from activity extras in the SavedStateHandle. The text
 * fields start from a metadata snapshot taken at construction. Permissions are recomputed each
 * time the user's permission level for the active application streams a value. One-shot commands
 * reach the screen through a shared flow of ViewAction. At init, streams for billing plan changes,
 * the pinned section, added views and the deletion of the application, table or view each either
 * refresh the pin controls or tell the screen to exit.
 */
package com.telsavik.airtable.activity.applicationia.metadata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectAsync
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.DeletedAirtableView
import com.telsavik.airtable.model.lib.api.DeletedApplication
import com.telsavik.airtable.model.lib.api.DeletedTable
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.utils.isNewViewNameValid
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The airtableTable and airtableView getters throw IllegalStateException via error when the id
 * from the extras no longer resolves, so any method reading them needs the table and view to still
 * exist.
 */
internal class EditViewMetadataV2ViewModel @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val permissionsManager: PermissionsManager,
    private val applicationEventObservable: Observable<ApplicationEvent>,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val sessionRepository: SessionRepository,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    savedStateHandle: SavedStateHandle,
    ): ViewModel() {

    internal companion object: ActivityViewModelCompanion<IntentKey.EditViewMetadataV2>

    /**
     * Supplies tableId and viewId, which every lookup and mutation below uses.
     */
    private val extras: IntentKey.EditViewMetadataV2 by savedStateHandle.activityExtra()


    /**
     * Resolved again on every access rather than cached, so each read sees the session's current
     * table.
     */
    private val airtableTable: Table
        get() = mobileSessionManager.getTableById(extras.tableId) ?: error("The selected table was not found. \nTable ${extras.tableId}")
    private val airtableView: AirtableView
        get() = viewRepository.getView(extras.viewId) ?: error("The selected view was not found. Id: ${extras.viewId}")

    /**
     * SetupPinView carries both whether pinning is allowed at all and whether this view is pinned
     * now, so the screen can set up both controls from one action.
     */
    sealed interface ViewAction {
        data class SetNameFieldError(val hasError: Boolean): ViewAction
        data class ExitActivity(val showToast: Boolean, val viewOrTableName: String): ViewAction
        data class SetupPinView(val canUserPinView: Boolean, val isCurrentViewPinned: Boolean): ViewAction
    }

    data class AirtableViewMetadata(
        val viewName: String = "",
        val viewDescription: String = ""
    )

    data class AirtableViewPermissions(
        val isViewLocked: Boolean = false,
        val viewLockedReason: String? = null,
        val isApplicationEditable: Boolean = false,
        val isViewDeletable: Boolean = false,
        val isActiveView: Boolean = false
    ) {
        /**
         * Both conditions must hold: an editable application with a locked view gives false.
         */
        val isViewEditable: Boolean
            get() = isApplicationEditable && !isViewLocked
    }

    /**
     * Built during construction from airtableView, so creating the view model throws if the view
     * is already gone.
     */
    private val _metadataFlow: MutableStateFlow<AirtableViewMetadata> = MutableStateFlow(createInitMetadataState())
    val metadataFlow: StateFlow<AirtableViewMetadata> = _metadataFlow

    /**
     * The emitted permission level itself is ignored; each emission only triggers
     * createStatePermissions, which reads the lock, deletability and active state as they are at
     * that moment.
     */
    val permissionsFlow: Flow<AirtableViewPermissions> =
        permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationRepository.getActiveApplicationId())
            .map { createStatePermissions() }

    /**
     * With default parameters there is no replay or buffer, so actions emitted while nothing
     * collects are dropped, and emit suspends until current collectors take the value.
     */
    private val _viewActions: MutableSharedFlow<ViewAction> = MutableSharedFlow()
    /**
     * onStart runs once per collector, so each new subscriber first gets a fresh SetupPinView
     * before any live action.
     */
    val viewActions: Flow<ViewAction> = _viewActions.onStart {
        emit(ViewAction.SetupPinView(getCanUserPinViews(), isCurrentViewPinned()))
    }

    /**
     * Every subscription started here runs in viewModelScope and ends when the view model is
     * cleared.
     */
    init {
        collectApplicationEvents()
        collectTableEvents()
    }

    /**
     * Returns false if any link is missing: no active application, no billing plan id, or no plan
     * in the session repository; otherwise it returns whether the plan has the "viewSections"
     * premium feature.
     */
    private fun getCanUserPinViews(): Boolean {
        val workspace = mobileSessionManager.getWorkspaceById(mobileSessionManager.activeApplication?.workspaceId)
        val billingPlanId = mobileSessionManager.activeApplication?.getBillingPlanId(workspace)
        val billingPlan = billingPlanId?.let {
            sessionRepository.getBillingPlan(it)
        }

        return billingPlan?.hasPremiumFeature("viewSections") ?: false
    }

    /**
     * Missing table or view yields false instead of throwing, so the stream handlers can call this
     * even after a deletion.
     */
    private fun isCurrentViewPinned(): Boolean {
        val table = mobileSessionManager.getTableById(extras.tableId) ?: return false
        val view = viewRepository.getView(extras.viewId.assertModelIdType()) ?: return false
        return view.isPinned(table)
    }

    val isActiveView: Boolean
        get() = viewRepository.activeViewId.value == extras.viewId.assertModelIdType()

    /**
     * An unchanged name clears the error and returns without writing. Otherwise the name is
     * checked against the names of the table's other views; the error flag is emitted in a
     * coroutine, and the write happens only when the name is valid.
     */
    fun submitNewViewName(newName: String){
        if(newName == airtableView.name) {
            // the user's view name is the same as param so end early
            viewModelScope.launch {
                _viewActions.emit(ViewAction.SetNameFieldError(hasError = false))
            }
            return
        }
        val displayedViews = viewRepository.getViewsByIds(airtableTable.viewIds)
        val namesOfOtherViews = displayedViews
            .mapNotNull { if (it.id != airtableView.id) it.name else null }
        val isValid = isNewViewNameValid(newName, namesOfOtherViews)

        viewModelScope.launch {
            _viewActions.emit(ViewAction.SetNameFieldError(hasError = !isValid))
        }

        if(isValid) {
            viewRepository.updateViewNameFromUser(
                mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
                airtableView.id,
                newName
            )
        }
    }

    fun submitNewViewDescription(newDescription: String){
        // Skips the write only for an exact match; if the stored description is null, even an
        // empty submission is sent.
        if(newDescription == airtableView.description) return
        viewRepository.updateViewDescriptionFromUser(
            mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
            airtableView.id,
            newDescription
        )
    }

    /**
     * Removes the view from the local repository first, then sends the destroy request through the
     * sync wrapper; the screen exits when streamDeletedView emits, not from here.
     */
    fun deleteView() {
        viewRepository.deleteTableView(extras.tableId.assertModelIdType(), extras.viewId.assertModelIdType(), true)

        modelSyncApiWrapper.destroyView(
            mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
            extras.tableId.assertModelIdType(),
            extras.viewId.assertModelIdType()
        )
    }

    /**
     * Nothing here updates the pin controls; they refresh only when a stream in collectTableEvents
     * or collectApplicationEvents emits.
     */
    fun pinView() {
        modelSyncApiWrapper.pinView(
            mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
            extras.tableId.assertModelIdType(),
            extras.viewId.assertModelIdType()
        )
    }

    fun unpinView() {
        modelSyncApiWrapper.unpinView(
            mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
            extras.tableId.assertModelIdType(),
            extras.viewId.assertModelIdType()
        )
    }

    fun duplicateView() {
        modelSyncApiWrapper.duplicateView(
            mobileSessionManager.activeApplicationId.orEmpty().assertModelIdType(),
            airtableTable.id.assertModelIdType(),
            airtableView.id
        )
        // The exit is emitted right after the duplicate request, without waiting for its result
        // and without a toast.
        viewModelScope.launch {
            _viewActions.emit(ViewAction.ExitActivity(false, airtableView.name.orEmpty()))
        }
    }

    /**
     * A null name or description becomes an empty string, so the text fields never start from
     * null.
     */
    private fun createInitMetadataState(): AirtableViewMetadata = AirtableViewMetadata(
        airtableView.name.orEmpty(),
        airtableView.description.orEmpty()
    )

    /**
     * Arguments are positional in the order of AirtableViewPermissions. viewLockedReason is never
     * null here because orEmpty turns a missing lock description into an empty string. A view is
     * deletable when the table has more than one grid view or the view is not a grid: with views
     * [grid, kanban], the grid gives a count of 1, not over 1, and type "grid", so false, while
     * the kanban view is deletable.
     */
    private fun createStatePermissions(): AirtableViewPermissions = AirtableViewPermissions(
        airtableView.lock?.isLocked ?: false,
        airtableView.lock?.description.orEmpty(),
        permissionsManager.getApplicationPermissionLevelForCurrentUser(mobileSessionManager.activeApplicationId.orEmpty()).can(PermissionLevel.EDIT),
        // the only grid view of a table can't be deleted
        airtableTable.viewIds.count { viewRepository.getView(it.assertModelIdType())?.isGridView() == true } > 1 || airtableView.type != "grid",
        airtableView.id == mobileSessionManager.activeView?.id
    )

    /**
     * collectLatest cancels an unfinished handler when a newer event arrives, so only the latest
     * billing change has its emit completed.
     */
    private fun collectApplicationEvents() {
        viewModelScope.launch {
            applicationEventObservable
                .asFlow()
                .collectLatest { event ->
                    if (event is ApplicationEvent.WorkspaceBillingPlanChanged &&
                        mobileSessionManager.activeWorkspaceId == event.workspaceId) {
                        // Only billing changes for the session's active workspace refresh the pin
                        // controls; other events are ignored.
                        _viewActions.emit(ViewAction.SetupPinView(getCanUserPinViews(), isCurrentViewPinned()))
                    }
                }
        }
        // Any new billing plan for the active application also refreshes the pin controls, since
        // pinning depends on the plan's premium features.
        applicationRepository
            .streamActiveApplicationBillingPlan()
            .collectAsync(viewModelScope) {
                _viewActions.emit(ViewAction.SetupPinView(getCanUserPinViews(), isCurrentViewPinned()))
            }

        // The application id is read once when subscribing; null deletion values are ignored.
        applicationRepository
            .streamDeletedApplication(
                applicationRepository.getActiveApplicationId()
            ).collectAsync(viewModelScope) { it?.let { deleted -> onApplicationDestroyed(deleted) } }
    }

    private fun collectTableEvents() {
        viewModelScope.launch {
            // A change to the table's pinned section, such as after pinView or unpinView,
            // refreshes both pin flags.
            tableRepository.streamPinnedSection(
                applicationRepository.getActiveApplicationId(),
                extras.tableId.assertModelIdType()
            ).collectLatest {
                _viewActions.emit(ViewAction.SetupPinView(getCanUserPinViews(), isCurrentViewPinned()))
            }
        }

        // A view added to this table by the user closes the screen without a toast.
        viewRepository
            .streamTableViewAddedFromUser(airtableTable.id.assertModelIdType())
            .collectAsync(viewModelScope) {
                _viewActions.emit(ViewAction.ExitActivity(false, airtableView.name.orEmpty()))
            }

        tableRepository
            .streamDeletedTable(
                applicationRepository.getActiveApplicationId(),
                extras.tableId.assertModelIdType()
            )
            .collectAsync(viewModelScope) {
                // Null values are skipped; only an actual deleted table triggers an exit.
                it?.let { deleted -> onTableDestroyed(deleted) }
            }

        viewRepository
            .streamDeletedView(extras.viewId)
            .collectAsync(viewModelScope) {
                // Null values are skipped; this is the path by which deleteView ends the screen.
                it?.let { deleted -> onViewDestroyed(deleted) }
            }
    }

    /**
     * The toast shows only when the deletion came from another client; deletions made here exit
     * silently.
     */
    private fun onViewDestroyed(deletedAirtableView: DeletedAirtableView) {
        viewModelScope.launch {
            _viewActions.emit(ViewAction.ExitActivity(!deletedAirtableView.isFromOwnClient, deletedAirtableView.name))
        }
    }

    private fun onTableDestroyed(deletedTable: DeletedTable) {
        viewModelScope.launch {
            _viewActions.emit(ViewAction.ExitActivity(!deletedTable.isFromOwnClient, deletedTable.name))
        }
    }
    /**
     * Unlike view and table deletion, an application deletion always shows the toast, whatever
     * client made it.
     */
    private fun onApplicationDestroyed(deletedApplication: DeletedApplication) {
        viewModelScope.launch {
            _viewActions.emit(ViewAction.ExitActivity(true, deletedApplication.name))
        }
    }

}
