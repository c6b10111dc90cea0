/*
 * Holds back server-originated cell value changes on externally synced columns while this client
 * has recently edited the same cell or has a rich text editor open on it. shouldBlockUpdate routes
 * each CellValueChanged event: own-client events refresh a per-cell entry and schedule a delayed
 * flush on the shared scope, while server events arriving during that window are swallowed and
 * their value stashed. When the flush runs, it drops the entry and, if a server value was stashed,
 * writes it through CoreRowRepository and re-emits a copy of the event on tableEventRelay. All
 * state is the LRU cache keyed by CellIds plus a single active rich-text cell, both cleared on
 * session reset.
 */
package com.telsavik.airtable.repositories.row

import androidx.collection.LruCache
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.BlockedCellUpdate
import com.telsavik.airtable.lib.repositories.rows.CellIds
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository
import com.telsavik.airtable.lib.repositories.rows.CoreRowRepository
import com.telsavik.airtable.lib.repositories.tables.isColumnExternallySynced
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.api.tableEventRelay
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.isTwoWaySyncEnabled
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

@Singleton
class CellUpdateBlockingRepositoryImpl @Inject constructor(
	private val scope: CoroutineScope,
	userSessionRepository: UserSessionRepository,
	private val featureFlagDataProvider: FeatureFlagDataProvider,
	private val tableRepository: TableRepository,
	private val coreRowRepository: CoreRowRepository,
	private val columnRepository: ColumnRepository,
	private val modelSyncApiWrapper: ModelSyncApiWrapper,
) : BaseCoreRepository(scope, userSessionRepository), CellUpdateBlockingRepository {
	private var blockedCellCount = DEFAULT_BLOCKED_CELL_COUNT
	private var timeoutInSeconds = DEFAULT_TIMEOUT_IN_SECONDS
	/**
	 * Recomputed on each read, so timeouts set by updateSettings apply to later checks; the
	 * default 10 s gives 10000 ms, as a Long because the ratio is Long.
	 */
	private val timeoutInMs get() = timeoutInSeconds * S_TO_MS_RATIO

	private var activeRichTextEditor: CellIds? = null

	/**
	 * Capacity starts at the default of 10 cells; beyond that the least recently used entry is
	 * evicted with its stash, and a flush that later finds no entry does nothing.
	 */
	private val latestBlockedUpdateByCell = LruCache<CellIds, BlockedCellUpdate>(blockedCellCount)

	private companion object {
		const val DEFAULT_BLOCKED_CELL_COUNT = 10
		const val DEFAULT_TIMEOUT_IN_SECONDS = 10
		const val S_TO_MS_RATIO = 1000L
	}

	override fun clearOnSessionReset() {
		latestBlockedUpdateByCell.evictAll()
		activeRichTextEditor = null
	}

	override fun updateSettings(
		blockedCellCount: Int,
		timeoutInSeconds: Int,
	) {
		this.blockedCellCount = blockedCellCount
		this.timeoutInSeconds = timeoutInSeconds
		// Shrinking the cache evicts least recently used entries until the new size fits.
		latestBlockedUpdateByCell.resize(blockedCellCount)
	}

	override fun markRichTextEditStarted(cellIds: CellIds) {
		if (!shouldBlockServerUpdatesIfEditedLocally(cellIds.applicationId, cellIds.columnId)) {
			return
		}
		activeRichTextEditor = cellIds
		// The earlier edit's pending flush is cancelled and its entry replaced, so nothing is
		// flushed while the editor stays open and any previously stashed server value is
		// discarded.
		latestBlockedUpdateByCell[cellIds]?.scheduledUpdate?.cancel()
		latestBlockedUpdateByCell.put(cellIds, BlockedCellUpdate(null, null))
	}

	override fun markRichTextEditEnded() {
		// Only one rich text editor is tracked at a time; starting another replaces this value.
		val cellIds = activeRichTextEditor ?: return
		activeRichTextEditor = null
		// The eligibility check runs again at the end, so no refresh is requested if the column no
		// longer qualifies.
		if (!shouldBlockServerUpdatesIfEditedLocally(cellIds.applicationId, cellIds.columnId)) {
			return
		}
		// A refetch of the cell is requested rather than applying a stash; the cache entry for the
		// cell is left in place.
		modelSyncApiWrapper.requestRichTextCellValueUpdate(
			cellIds.applicationId,
			cellIds.tableId,
			cellIds.rowId,
			cellIds.columnId,
		)
	}

	override fun shouldBlockUpdate(
		applicationId: ApplicationId,
		cellValue: JsonElement?,
		updateEvent: TableEvent.CellValueChanged,
	): Boolean {
		val columnId = updateEvent.columnId.assertModelIdType<ColumnId>()
		if (!shouldBlockServerUpdatesIfEditedLocally(applicationId, columnId)) {
			return false
		}
		val cellIds = CellIds(
			applicationId = applicationId,
			tableId = updateEvent.tableId.assertModelIdType<TableId>(),
			rowId = updateEvent.rowId.assertModelIdType<RowId>(),
			columnId = columnId,
		)
		// Own-client changes are never blocked, but each one restarts the cell's blocking window.
		if (updateEvent.isFromOwnClient) {
			localCellUpdate(cellIds, updateEvent)
			return false
		} else {
			return serverCellUpdate(cellIds, cellValue)
		}
	}

	/**
	 * True only when two-way sync is enabled for the application, both column and table are found,
	 * and the table marks the column as externally synced.
	 */
	private fun shouldBlockServerUpdatesIfEditedLocally(applicationId: ApplicationId, columnId: ColumnId): Boolean {
		if (!featureFlagDataProvider.isTwoWaySyncEnabled(applicationId.value)) {
			return false
		}
		val column = columnRepository.getColumn(applicationId, columnId)
		val parentTableId = column?.parentTableId
		// Columns without a parent table id fall back to a newly created table id.
		val tableId = if (parentTableId.isNullOrEmpty()) {
			AirtableModelId.create(TableId::class.java)
		} else {
			parentTableId.assertModelIdType<TableId>()
		}
		val table = tableRepository.getTable(applicationId, tableId)
		return table != null && column != null && table.isColumnExternallySynced(column.id)
	}

	private fun localCellUpdate(
		cellIds: CellIds,
		updateEvent: TableEvent.CellValueChanged,
	) {
		val latestUpdate = latestBlockedUpdateByCell[cellIds]
		latestUpdate?.scheduledUpdate?.cancel()
		latestBlockedUpdateByCell.put(
			cellIds,
			BlockedCellUpdate(
				latestServerCellValue = latestUpdate?.latestServerCellValue,
				scheduledUpdate = scope.launch {
					// With the default setting the flush waits 10000 ms after the latest local
					// edit; another local edit cancels this job and starts a new wait.
					delay(timeoutInMs)
					updateRepository(cellIds, updateEvent)
				},
				hasBlockedServerSideUpdate = latestUpdate?.hasBlockedServerSideUpdate ?: false,
			),
		)
		// A local write ends rich-text tracking for that cell, so later server updates fall back
		// to the timeout check alone.
		if (activeRichTextEditor == cellIds) {
			activeRichTextEditor = null
		}
	}

	private fun serverCellUpdate(
		cellIds: CellIds,
		cellValue: JsonElement?,
	): Boolean {
		// No entry means no recent local edit on the cell, so the server update goes through.
		val latestUpdate = latestBlockedUpdateByCell[cellIds] ?: return false
		// With a 10000 ms timeout and a local update at 1000 ms, a server update at 12000 ms gives
		// 11000, which is expired and passes, while one at 5000 ms gives 4000 and is blocked.
		val timeoutExpired = System.currentTimeMillis() - latestUpdate.latestLocalUpdateTime >= timeoutInMs
		if (cellIds != activeRichTextEditor && timeoutExpired) {
			latestUpdate.scheduledUpdate?.cancel()
			latestBlockedUpdateByCell.remove(cellIds)
			return false
		}
		// Only the newest blocked server value is kept; earlier ones are overwritten.
		latestBlockedUpdateByCell.put(
			cellIds,
			latestUpdate.copy(
				latestServerCellValue = cellValue,
				hasBlockedServerSideUpdate = true,
			),
		)
		return true
	}

	private fun updateRepository(cellIds: CellIds, updateEvent: TableEvent.CellValueChanged) {
		// The entry is removed before applying, so the cell is no longer treated as locally edited
		// afterwards.
		val blockedUpdate = latestBlockedUpdateByCell[cellIds]
		latestBlockedUpdateByCell.remove(cellIds)
		blockedUpdate?.updateRepository(cellIds.applicationId, coreRowRepository, updateEvent)
	}
}

// Applies the latest blocked server value, if any, and re-emits the event.
private fun BlockedCellUpdate.updateRepository(
	applicationId: ApplicationId,
	coreRowRepository: CoreRowRepository,
	updateEvent: TableEvent.CellValueChanged,
) {
	if (hasBlockedServerSideUpdate) {
		// The local event captured at scheduling time is copied as a non-own-client change with
		// notification on, so listeners handle it like a server update; the stashed value may be
		// null.
		val blockedTableEventCopy = updateEvent.copy(
			shouldNotifyToUpdate = true,
			isFromOwnClient = false,
		)
		coreRowRepository.updateCellValue(
			applicationId = applicationId,
			rowId = updateEvent.rowId.assertModelIdType<RowId>(),
			columnId = updateEvent.columnId.assertModelIdType<ColumnId>(),
			cellValue = latestServerCellValue,
			event = blockedTableEventCopy,
		)
		tableEventRelay.accept(blockedTableEventCopy)
	}
}
