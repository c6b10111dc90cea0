/*
 * Backs the record detail screen: it loads the table once at construction, tracks which row the
 * user is viewing, and merges table state, container UI state, one-shot UI events, the visible
 * row's data and comment count, and the show-hidden-fields preference into one uiState flow.
 * Launch parameters come from the activity extra in the SavedStateHandle. Table state is owned by
 * the delegate that also receives the RecordDetailViewTableChangeDelegate calls. User actions
 * arrive through the RecordDetailViewModelCallbacks overrides and mostly write to uiEventState or
 * containerUiState. The UI is expected to call the matching handled method after consuming an
 * event, so the field is reset.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.recorddetail.state.CloseReason
import com.telsavik.airtable.activity.recorddetail.state.CurrentVisibleRowInfo
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailRowDuplicationAction
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableState
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewContainerUiState
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewModelState
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailViewUiEventState
import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsDataManager
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailViewModelCallbacks
import com.telsavik.airtable.lib.GenericRequestError
import com.telsavik.airtable.lib.repositories.rows.DeletedRow
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.libcouroutine.applyMutation
import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.model.session.LaunchData
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.repositories.RecentlyOpenedRowsRepository
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.base.BottomSheetDisplayInfo

/**
 * Screen state is split across separate MutableStateFlows so each callback mutates only the part
 * it owns, and uiState recombines them.
 */
@Suppress("LongParameterList")
internal class RecordDetailViewModel @Inject constructor(
	private val sessionManager: MobileSessionManager,
	internal val rowRepository: RowRepository,
	private val linkedRecordsDataManager: LinkedRecordsDataManager,
	internal val tableRepository: TableRepository,
	private val getTableDataForSessionLaunchHelper: GetTableDataForSessionLaunchHelper,
	private val recordDetailViewTableStateDelegateImpl: RecordDetailViewTableStateDelegateImpl,
	@DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
	private val recentlyOpenedRowsRepository: RecentlyOpenedRowsRepository,
	private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
	private val recordDetailStore: RecordDetailStore,
	private val modelSyncApi: ModelSyncApiWrapper,
	private val recordDetailViewModelLoggerHelper: RecordDetailViewModelLoggerHelper,
	private val serverUrl: String,
	savedStateHandle: SavedStateHandle,
) : ViewModel(),
	RecordDetailViewTableChangeDelegate by recordDetailViewTableStateDelegateImpl,
	RecordDetailViewModelCallbacks {

	/**
	 * Must stay above the properties that read extra, because Kotlin runs property initializers in
	 * declaration order.
	 */
	private val extraDelegate = savedStateHandle.activityExtra()
	internal val extra by extraDelegate

	private val tableState: StateFlow<RecordDetailTableState> =
		recordDetailViewTableStateDelegateImpl.tableStateFlow

	/**
	 * Starts at the launch row and changes only through setCurrentViewingRow.
	 */
	private val currentViewingRowIdState = MutableStateFlow(extra.rowId)
	private val containerUiState = MutableStateFlow(
		RecordDetailViewContainerUiState(
			initialRowId = extra.rowId,
			initialColumnId = extra.columnId,
			displayType = extra.displayType,
		),
	)
	/**
	 * A scroll event exists only when the screen was launched with a column id. It jumps without
	 * animation, so the screen opens already positioned.
	 */
	private val uiEventState = MutableStateFlow(
		RecordDetailViewUiEventState(
			scrollEvent = extra.columnId?.let { columnId ->
				RowColumnScrollEvent.ByColumnId(
					columnId = columnId,
					rowId = extra.rowId,
					animateScroll = false,
				)
			},
		),
	)

	/**
	 * flatMapLatest cancels the previous row's stream when the row id changes, so stale rows are
	 * not emitted.
	 */
	private val currentViewingRowUpdates = currentViewingRowIdState.flatMapLatest { rowId ->
		rowRepository.streamAbstractRow(applicationId(), rowId)
	}

	private val currentViewingRowCommentCount = currentViewingRowIdState.flatMapLatest { rowId ->
		tableRepository.streamTableRowTotalCommentCounts(applicationId(), extra.tableId, rowId)
	}

	/**
	 * combine emits only after all three sources have emitted once. Until then, stateIn's initial
	 * value, which holds only the row id, is exposed.
	 */
	private val currentVisibleRowInfoState = combine(
		currentViewingRowIdState,
		currentViewingRowUpdates,
		currentViewingRowCommentCount,
	) { rowId, rowUpdate, commentCount ->
		val rowIdString = rowId.value
		when (rowUpdate) {
			// Show deleted state
			DeletedRow -> CurrentVisibleRowInfo(
				rowId = rowId,
				rowWithLastEvent = null,
				commentCount = commentCount ?: 0,
				isDeleted = true,
			)


			is RowWithLastEvent -> {
				// Add recently opened only if row found - it never is for deleted row
				recentlyOpenedRowsRepository.addRecentlyOpenedRow(extra.viewId, rowId)
				// Runs on every emission for a found row, so each update to the same row records
				// it as recently opened again.
				CurrentVisibleRowInfo(
					rowId = rowId,
					rowWithLastEvent = rowUpdate,
					commentCount = commentCount ?: 0,
					isDeleted = false,
				)
			}

			// With no row data yet, only the row id is set and every other field keeps its
			// default.
			null -> CurrentVisibleRowInfo(
				// No row yet: keep the current row id instead of rendering back to unloaded
				rowId = currentViewingRowIdState.value,
			)
		}
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(),
		initialValue = CurrentVisibleRowInfo(
			currentViewingRowIdState.value,
		)
	)

	/**
	 * WhileSubscribed keeps the upstream flows running only while uiState is collected. The
	 * initial value is built from the sources' current values, and showHiddenFieldsPref starts at
	 * false to match the preference default.
	 */
	val uiState = combine(
		tableState,
		containerUiState,
		uiEventState,
		currentVisibleRowInfoState,
		userSharedPreferencesRepository.streamPreferenceWithDefault(PreferenceKeys.DETAIL_VIEW_SHOW_HIDDEN, false),
		transform = { table, container, uiEvent, currentRowState, showHiddenFields ->
			RecordDetailViewModelState(
				tableState = table,
				currentVisibleRowInfo = currentRowState,
				showHiddenFieldsPref = showHiddenFields,
				containerUiState = container,
				uiEventState = uiEvent,
			)
		}
	).stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(),
		initialValue = RecordDetailViewModelState(
			tableState = recordDetailViewTableStateDelegateImpl.tableStateFlow.value,
			currentVisibleRowInfo = currentVisibleRowInfoState.value,
			showHiddenFieldsPref = false,
			containerUiState = containerUiState.value,
			uiEventState = uiEventState.value,
		)
	)

	/**
	 * Uses the extra's application id first, then the session's active id. If both are missing or
	 * empty, it creates a new id with AirtableModelId.create(). The fallback is evaluated on every
	 * call, not cached.
	 */
	private fun applicationId(): ApplicationId = extra.applicationId
		?: sessionManager.activeApplicationId.let { activeAppId ->
			if (activeAppId.isNullOrEmpty()) {
				AirtableModelId.create()
			} else {
				activeAppId.assertModelIdType()
			}
		}

	/**
	 * Only the Default display type falls back to the session's active view; other display types
	 * use ViewId.Empty.
	 */
	private fun viewId(): ViewId = extra.viewId ?: when (
		extra.displayType
	) {
		IntentKey.RecordDetail.DisplayType.Default -> sessionManager.activeViewId
		else -> ViewId.Empty
	}

	/**
	 * Called by the UI after it has shown the table error, so the error is not shown again.
	 */
	fun setGetTableErrorHandled() {
		uiEventState.applyMutation { it.run { copy(getTableError = null) } }
	}

	/**
	 * The delegate needs viewModelScope before loadTable can reach onTableLoaded, so the scope is
	 * assigned before the load is launched.
	 */
	init {
		// Load the table as soon as the VM is initialized
		recordDetailViewTableStateDelegateImpl.scope = viewModelScope
		viewModelScope.launch(defaultDispatcher) {
			loadTable()
		}
	}

	/**
	 * Releases the registration made in refreshLinkedRecordsDataForRow.
	 */
	override fun onCleared() {
		linkedRecordsDataManager.unregister()
		super.onCleared()
	}

	override fun displayBottomSheet(bottomSheetDisplayInfo: BottomSheetDisplayInfo) {
		containerUiState.applyMutation { it.run { copy(bottomSheetDisplayInfo = bottomSheetDisplayInfo) } }
	}

	override fun onBottomSheetDismissed() {
		containerUiState.applyMutation { it.run { copy(bottomSheetDisplayInfo = null) } }
	}

	/**
	 * Moves rowDuplicationAction from IsDuplicatingRow to either ReplaceWithSinglePage(newRowId)
	 * or ShowRowErrorDuplication. Only GenericRequestError is caught. extra.viewId is passed as
	 * is, without the fallback in viewId(). The UI resets the action with
	 * onPostRecordDuplicationActionPerformed.
	 */
	override fun duplicateRecord(rowId: RowId) {
		viewModelScope.launch {
			try {
				uiEventState.applyMutation { it.run {
					copy(rowDuplicationAction = RecordDetailRowDuplicationAction.IsDuplicatingRow)
				} }
				val newRowId = recordDetailStore.duplicateRowFromUser(
					applicationId = applicationId(),
					tableId = extra.tableId,
					viewId = extra.viewId,
					rowId = rowId,
				)
				uiEventState.applyMutation { it.run {
					copy(rowDuplicationAction = RecordDetailRowDuplicationAction.ReplaceWithSinglePage(newRowId))
				} }
			} catch (error: GenericRequestError) {
				uiEventState.applyMutation { it.run {
					copy(rowDuplicationAction = RecordDetailRowDuplicationAction.ShowRowErrorDuplication(error.message))
				} }
			}
		}
	}

	override fun onPostRecordDuplicationActionPerformed() {
		uiEventState.applyMutation { it.run { copy(rowDuplicationAction = null) } }
	}

	/**
	 * Returns the same instance when the percentage is unchanged.
	 */
	override fun updateFirstColumnOffsetPercentage(percentage: Float) {
		containerUiState.applyMutation { it.run {
			if (firstColumnPercentage == percentage) {
				this
			} else {
				copy(firstColumnPercentage = percentage)
			}
		} }
	}

	/**
	 * Refreshing linked records, recording the row as recently opened and logging run even when
	 * the row is already current. Only the state reset below is skipped for a repeated row.
	 */
	override fun setCurrentViewingRow(rowId: RowId) {
		refreshLinkedRecordsDataForRowAsync(rowId)
		recentlyOpenedRowsRepository.addRecentlyOpenedRow(extra.viewId, rowId)
		recordDetailViewModelLoggerHelper.onRecordChange(rowId)

		if (rowId == currentViewingRowIdState.value) {
			// Row already set.
			return
		}

		// A new row starts with the first column at offset 0 and no bottom sheet.
		containerUiState.applyMutation { it.run {
			copy(
				firstColumnPercentage = 0f,
				bottomSheetDisplayInfo = null,
			)
		} }
		currentViewingRowIdState.update { rowId }

		// Drop a pending scroll event that targets another row
		uiEventState.applyMutation { it.run {
			// Example: launched on row A with a column, the event targets A. Switching to B clears
			// it, and returning to A does not restore it.
			if (rowId == scrollEvent?.rowId) {
				this
			} else {
				copy(scrollEvent = null)
			}
		} }
	}

	/**
	 * Streams any given row, independent of the row currently being viewed.
	 */
	override fun getRowChanges(rowId: RowId): Flow<RowWithLastEvent?> =
		rowRepository.streamRowWithLatestEvent(applicationId(), rowId)

	override fun deleteRow(
		tableId: TableId,
		rowId: RowId,
	) {
		// destroyRow is called from a non-suspending function, so the close request below is set
		// right after the call returns, without waiting for any sync result.
		modelSyncApi.destroyRow(applicationId = applicationId(), tableId = tableId, rowId = rowId)
		uiEventState.applyMutation { it.run { copy(requestClose = CloseReason.RowDestroyedByCurrentUser) } }
	}

	override fun onCommentClick() {
		// Reads a snapshot of uiState. If uiState has never been collected, this is its initial
		// value.
		val currentState = uiState.value
		uiEventState.applyMutation { it.run {
			copy(
				startShowRecordActivityIntentKey = IntentKey.ShowRecordActivity(
					applicationId(),
					extra.tableId,
					currentState.currentViewingRowId,
					null,
				)
			)
		} }
	}

	override fun onActionBarTitleClick() {
		// Scroll to top = scroll to first column
		viewModelScope.launch {
			// first() on a StateFlow returns the current value at once.
			val rowId = currentViewingRowIdState.first()
			// Index 0 is the first column, so this is an animated scroll to the top for the
			// current row.
			uiEventState.applyMutation { it.run {
				copy(scrollEvent = RowColumnScrollEvent.ByIndex(
					rowId = rowId,
					index = 0,
					animateScroll = true,
				))
			} }
		}
	}

	fun onShowRecordActivityHandled() {
		uiEventState.applyMutation { it.run { copy(startShowRecordActivityIntentKey = null) } }
	}

	override fun onShareClick() {
		val currentState = uiState.value

		// A local copy reads the delegated property once, so the check and both templates see the
		// same extra.
		val extra = extra
		// With a non-empty view id the link is server/app/table/view/row; otherwise the view
		// segment is left out.
		val url = if (extra.viewId.isNullOrEmpty().not()) {
			"$serverUrl/${applicationId()}/${extra.tableId}/${extra.viewId}/${currentState.currentViewingRowId}"
		} else {
			"$serverUrl/${applicationId()}/${extra.tableId}/${currentState.currentViewingRowId}"
		}

		uiEventState.applyMutation { it.run {
			copy(
				textShareSheetIntentKey = IntentKey.TextShareSheet(
					title = currentState.currentViewingTitleText,
					text = url
				)
			)
		} }
	}

	fun onShareHandled() {
		uiEventState.applyMutation { it.run { copy(textShareSheetIntentKey = null) } }
	}

	override fun onRequestCloseHandled() {
		// Sets Handled rather than null.
		uiEventState.applyMutation { it.run { copy(requestClose = CloseReason.Handled) } }
	}

	/**
	 * IOException from the write is swallowed. The pending scroll event is cleared afterwards,
	 * whether the write succeeded or not.
	 */
	override fun onToggleHiddenField(newValue: Boolean) {
		viewModelScope.launch {
			try {
				userSharedPreferencesRepository.updateValue(
					key = PreferenceKeys.DETAIL_VIEW_SHOW_HIDDEN,
					update = { newValue },
				)
			} catch (e: IOException) {
				// Exceptions from the repository are ignored.
			}
			uiEventState.applyMutation { it.run { copy(scrollEvent = null) } }
		}
	}

	override fun onColumnScrolled() {
		// Replaces the pending event with its scrolled() result; a null event stays null.
		uiEventState.applyMutation { it.run { copy(scrollEvent = scrollEvent?.scrolled()) } }
	}

	fun onActivityResume() {
		recordDetailViewModelLoggerHelper.onActivityResume()
	}

	fun onActivityFinish() {
		recordDetailViewModelLoggerHelper.onActivityFinish()
	}

	private fun refreshLinkedRecordsDataForRowAsync(rowId: RowId) {
		viewModelScope.launch {
			refreshLinkedRecordsDataForRow(rowId)
		}
	}

	/**
	 * Takes the column ids of the table state current at that moment, with hidden columns last.
	 * Unregistering first keeps a single registration, which onCleared releases.
	 */
	private suspend fun refreshLinkedRecordsDataForRow(rowId: RowId) {
		val columnIds = recordDetailViewTableStateDelegateImpl.tableStateFlow
			.map {
				it.orderedColumnsWithHiddenLast.map { column -> column.column.id }
			}
			.first()

		linkedRecordsDataManager.unregister()
		linkedRecordsDataManager.register(extra.tableId.value, rowId, columnIds)
	}

	/**
	 * Both branches end with isLoadingTable set to false. Only success triggers onTableLoaded and
	 * the initial-load log, using the fallback viewId().
	 */
	private fun triageGetTableResult(result: GetTableResult) {
		when (result) {
			is GetTableResult.Error -> {
				uiEventState.applyMutation { it.run { copy(getTableError = result) } }
				// Turn off loading.
				containerUiState.applyMutation { it.run { copy(isLoadingTable = false) } }
			}

			GetTableResult.Success -> {
				onTableLoaded(applicationId(), extra.tableId, viewId())
				recordDetailViewModelLoggerHelper.onInitialTableLoaded(
					applicationId(),
					extra.tableId,
					viewId(),
					extra.rowId,
					extra.columnId,
				)
				// Done loading if successful!
				containerUiState.applyMutation { it.run { copy(isLoadingTable = false) } }
			}
		}
	}

	/**
	 * Loading is turned on before the request, and triageGetTableResult turns it off.
	 */
	private suspend fun loadTable() {
		// Set isLoading to true while the table loads
		containerUiState.applyMutation { it.run { copy(isLoadingTable = true) } }

		// LaunchData gets raw string values. The view id and column id may be null.
		val data = LaunchData(
			applicationId().value,
			extra.tableId.value,
			extra.viewId,
			extra.rowId.value,
			extra.columnId?.value,
		)

		// Deep-link launches force the table to reload.
		val result = getTableDataForSessionLaunchHelper.getTableData(launchData = data, forceReloadTable = extra.isDeeplink)
		triageGetTableResult(result)
	}

	/**
	 * Ties this view model to the IntentKey.RecordDetail activity key.
	 */
	companion object : ActivityViewModelCompanion<IntentKey.RecordDetail>
}
