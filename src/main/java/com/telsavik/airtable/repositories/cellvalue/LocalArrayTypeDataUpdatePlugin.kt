package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.lib.kotlinxjson.orEmpty
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.lib.tools.json.minusElement
import com.telsavik.airtable.model.lib.tools.json.plusElement
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * This reads cell values from the [RowRepository] through suspension calls (getCellValue)
 * and writes them through synchronous calls to the [TableDataManager] (replaceCellValue).
 * So we implement [addItemToArrayTypeCell] and [removeItemFromArrayTypeCell] as suspend functions.
 * We offer the non-suspend (async) versions via the interface [addItemToArrayTypeCellAsync] and [removeItemFromArrayTypeCellAsync] by
 * launching a new job in a scope built on the injected [userSessionScope]'s context.
 * Finally, to ensure there is a serial process to update the "array type" cells,
 * we create the scope with a [noParallelismContext].
 */
@Singleton
class LocalArrayTypeDataUpdatePlugin @Inject constructor(
	private val tableDataManager: TableDataManager,
	private val rowRepository: RowRepository,
	@DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
	userSessionScope: CoroutineScope,
) : ArrayTypeDataUpdateDelegate {
	/**
	 * The session context with a dispatcher limited to a parallelism of one,
	 * so that the updates run one at a time.
	 */
	private val noParallelismContext =
		userSessionScope.coroutineContext + defaultDispatcher.limitedParallelism(1)

	/**
	 * A separate scope on the same context, so the async jobs run one at a time on the
	 * single-parallelism dispatcher and share the session's job.
	 */
	internal val scope = CoroutineScope(
		context = noParallelismContext
	)

	private val arrayUpdateMutex = Mutex()

	override fun addItemToArrayTypeCellAsync(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?
	) {
		// Fire-and-forget: the Boolean result is dropped, and jobs run in launch order because the
		// dispatcher is limited to one.
		scope.launch {
			addItemToArrayTypeCell(applicationId, tableId, rowId, columnId, item, pagesContext)
		}
	}

	/**
	 * Adds the item only if it is absent, so a repeated add leaves the array unchanged and returns
	 * false.
	 */
	override suspend fun addItemToArrayTypeCell(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	): Boolean {
		// A missing or non-array cell is read as an empty array, so the first add yields a
		// one-element array.
		return operateCurrentLocalArray(
			applicationId, tableId, rowId, columnId, item
		) { oldCellValue, kotlinxItem ->
			if (!oldCellValue.contains(kotlinxItem)) {
				oldCellValue.plusElement(kotlinxItem)
			} else {
				oldCellValue
			}
		}
	}

	override fun removeItemFromArrayTypeCellAsync(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		pagesContext: ApiPagesContext?,
		item: JsonElement,
	) {
		// Fire-and-forget: the Boolean result is dropped, and this job queues behind any earlier
		// add or remove.
		scope.launch {
			removeItemFromArrayTypeCell(applicationId, tableId, rowId, columnId, item, pagesContext)
		}
	}

	override suspend fun removeItemFromArrayTypeCell(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	): Boolean {
		// Returns false when the item is absent, because the array then comes back equal and
		// nothing is written.
		return operateCurrentLocalArray(
			applicationId, tableId, rowId, columnId, item
		) { oldCellValue, kotlinxItem ->
			oldCellValue.minusElement(kotlinxItem)
		}
	}

	private suspend fun operateCurrentLocalArray(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		operation: (JsonArray, JsonElement) -> JsonArray
	): Boolean {
		// The read, change and write all run under one lock on the single-parallelism context, so one
		// update's write lands before the next update reads.
		return arrayUpdateMutex.withLock { withContext(noParallelismContext) {
			val existingCellValue = getCurrentCellValueFromRepositoryAsList(applicationId, rowId, columnId)
			val newCellValue = operation(existingCellValue, item)
			// An unchanged array skips the write. For example, adding an item already present
			// gives false.
			if (newCellValue == existingCellValue) {
				return@withContext false
			}
			// Writes the whole new array and replaces the old one, rather than sending only the
			// change.
			tableDataManager.replaceCellValue(
				ApplicationId(applicationId),
				tableId,
				RowId(rowId),
				ColumnId(columnId),
				newCellValue,
				isFromOwnClient = true,
			)
			true
		} }
	}

	/**
	 * Returns the current cell value as a [JsonArray], or an empty array if it isn't one.
	 */
	private suspend fun getCurrentCellValueFromRepositoryAsList(
		applicationId: String,
		rowId: String,
		columnId: String,
	) = rowRepository.suspendGetCellValue(applicationId, rowId, columnId)
		.jsonArrayOrNull()
		.orEmpty()
}
