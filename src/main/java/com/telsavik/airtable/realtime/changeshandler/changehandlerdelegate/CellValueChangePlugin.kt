package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.android.core.lib.utils.filterNotNullValues
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.AsyncText
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.LookupCellValue
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate
import com.telsavik.airtable.model.lib.tools.json.addElement
import com.telsavik.airtable.model.lib.tools.json.findElementById
import com.telsavik.airtable.model.lib.tools.json.moveElement
import com.telsavik.airtable.model.lib.tools.json.moveElementById
import com.telsavik.airtable.model.lib.tools.json.parseAsKotlinxJsonArray
import com.telsavik.airtable.model.lib.tools.json.removeItemFromArrayTypeCellValue
import com.telsavik.airtable.model.lib.tools.json.updateElement
import com.telsavik.airtable.repositories.cellvalue.LocalCellValueRepository
import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiRowReplaceItemsInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateAddItemToArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateLookupCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemByIdInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdatePrimitiveCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemByIdFromArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemFromArrayTypeCell
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * A set of functions for applying the effects of incoming realtime updates to the local cell
 * values.
 */
@Reusable
class CellValueChangePlugin @Inject constructor(
	private val rowRepository: RowRepository,
	private val columnRepository: ColumnRepository,
	private val json: Json,
	private val localCellValueRepository: LocalCellValueRepository,
	private val foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
) : CellValueChangeDelegate {
	/**
	 * Updates coming from other clients are always written. Updates from this client are only
	 * written for formulaic columns, for async text columns whose text value is unchanged, and
	 * for undo, redo or revert.
	 */
	override fun onPrimitiveCellChanged(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdatePrimitiveCell,
		isFromOwnClient: Boolean,
		isUndoOrRedoOrRevert: Boolean,
	) {
		val column = columnRepository.getColumn(applicationId, update.columnId)
		val columnIsFormulaic = column?.isFormulaic == true
		val shouldSkipUpdatingDueToMatchingAsyncTextValue = column?.type == ColumnType.ASYNC_TEXT &&
			run {
				val currentAsyncText = decodeOrNull(
					AsyncText.serializer(),
					rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value)
				)
				val updatedAsyncText = decodeOrNull(
					AsyncText.serializer(),
					update.cellValue
				)

				// Writes only when this client's own update leaves the async text value unchanged;
				// a null column type or an own update that changes the text sets this false. Two
				// undecodable values compare as null == null and count as matching.
				isFromOwnClient && updatedAsyncText?.value == currentAsyncText?.value
			}
		// Any one condition is enough: formulaic columns and updates from other clients are always
		// written, so the own-client checks only matter for plain columns.
		if (
			columnIsFormulaic ||
			!isFromOwnClient ||
			shouldSkipUpdatingDueToMatchingAsyncTextValue ||
			isUndoOrRedoOrRevert
		) {
			// pagesContext is passed as null by every handler here, so none of these writes is
			// tied to an interface page.
			localCellValueRepository.setPrimitiveCellValue(
				applicationId.value,
				tableId.value,
				rowId.value,
				columnId = update.columnId.value,
				pagesContext = null,
				cellValue = update.cellValue
			)
		}
	}

	override fun onLookupCellChanged(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateLookupCell,
	) {
		/**
		 * Lookup changes are sent down as granular "update cell value" messages, describing
		 * what has changed in the lookup cell. We have to apply these changes to the current lookup
		 * cellValue manually to come up with the new lookup cellValue.
		 */

		// Get the current lookup cell value.
		val currentLookupCellValueJson =
			rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value) ?: return
		val currentLookupCellValue = decodeOrNull(
			LookupCellValue.BaseLookupCellValue.serializer(),
			currentLookupCellValueJson
		) ?: return
		// A missing order or values map stays null, and every later `?.` step then does nothing
		// for that half, so a cell without an order is rewritten with no order at all.
		val currentForeignRowIdOrder = currentLookupCellValue.foreignRowIdOrder?.toMutableList()
		var currentValuesByForeignRowId = currentLookupCellValue.valuesByForeignRowId?.toMutableMap()

		// Remove from the current values
		update.cellValue.removedForeignRowIds.map { it.toString() }.forEach { removedForeignRowId ->
			currentForeignRowIdOrder?.remove(removedForeignRowId)
			// Removals run before moves and adds, so a row that is removed and added in the same
			// update ends up present with its new value.
			currentValuesByForeignRowId?.remove(removedForeignRowId)
		}

		// Apply any moved foreign rows: first take them all out, then insert each at its target index
		update.cellValue.movedForeignRows.map { it.foreignRowId.toString() }.forEach { movedForeignRowId ->
			currentForeignRowIdOrder?.remove(movedForeignRowId)
		}
		// All moved ids were taken out in the step above, so each target index counts positions
		// among the rows left. Example: order [a, b, c] with c moved to 0 gives [a, b] and then
		// [c, a, b].
		update.cellValue.movedForeignRows.map {
			Pair(it.foreignRowId.toString(), it.targetIndex)
		}.forEach { (foreignRowId, targetIndex) ->
			val positionToAdd = (currentForeignRowIdOrder ?: emptyList()).clampTargetIndex(targetIndex)
			// Moves are inserted in payload order, so a later move's index already counts the rows
			// inserted by earlier ones.
			currentForeignRowIdOrder?.add(positionToAdd, foreignRowId)
		}

		// Insert any added foreign rows along with their lookup values
		update.cellValue.addedForeignRows.map {
			Triple(
				it.foreignRowId.toString(),
				it.targetIndex,
				it.lookupValue
			)
		}.forEach { (foreignRowId, targetIndex, lookupValue) ->
			val positionToAdd = (currentForeignRowIdOrder ?: emptyList()).clampTargetIndex(targetIndex)
			currentForeignRowIdOrder?.add(positionToAdd, foreignRowId)
			// put replaces any existing value, so re-adding a row that is still present leaves it
			// listed twice in the order but holding one value.
			currentValuesByForeignRowId?.put(foreignRowId, lookupValue)
		}

		// Apply any changes to values that had been changed
		update.cellValue.updatedLookupValues.map {
			Pair(
				it.foreignRowId.toString(),
				it.lookupValue
			)
		}.forEach { (foreignRowId, lookupValue) ->
			currentValuesByForeignRowId?.put(foreignRowId, lookupValue)
		}

		// Rebuilt from the order so that values of rows missing from the order are dropped; rows
		// with no value are filtered out below but stay in foreignRowIdOrder.
		val realCurrentOrderedValues = mutableMapOf<String, JsonElement?>()
		currentForeignRowIdOrder?.forEach { foreignRowId ->
			realCurrentOrderedValues[foreignRowId] = currentValuesByForeignRowId?.get(foreignRowId)
		}
		val newLookupCellValue = LookupCellValue.BaseLookupCellValue().apply {
			foreignRowIdOrder = currentForeignRowIdOrder
			valuesByForeignRowId = realCurrentOrderedValues.filterNotNullValues()
		}

		localCellValueRepository.setPrimitiveCellValue(
			applicationId = applicationId.value,
			tableId = tableId.value,
			rowId = rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = json.encodeToJsonElement(
				LookupCellValue.BaseLookupCellValue.serializer(),
				newLookupCellValue
			)
		)
	}

	override fun onItemAddedToArray(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateAddItemToArrayTypeCell,
		originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
		isFromOwnClient: Boolean
	) {
		// Skip when this row is the model of this client's own originating request
		if (isFromOwnClient && rowId.value == originatingCrudReqInfo.modelId) {
			// This client has already applied its own addition for this row, so applying the echo
			// would add the item a second time.
			return
		}

		val currentCellValue = rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)

		if (
			update.columnType == ApiColumnType.FOREIGN_KEY &&
			foreignKeyJsonConversionDelegate.isItemInForeignKeyValueArray(currentCellValue, update.item)
		) {
			// Foreign key arrays hold each linked row once; an item that is already present is
			// left where it is.
			return
		}

		val newCellValue = currentCellValue.addElement(update.item, targetIndex = update.index)
		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	override fun onItemRemovedFromArray(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateRemoveItemFromArrayTypeCell,
	) {
		// Unlike onItemAddedToArray, removals are applied even when they come from this client.
		val currentCellValue =
			rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)
		val newCellValue = removeItemFromArrayTypeCellValue(
			foreignKeyJsonConversionDelegate,
			update.columnType,
			currentCellValue,
			update.item
		)
		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	override fun onItemRemovedFromArrayById(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateRemoveItemByIdFromArrayTypeCell,
	) {
		val currentCellValue =
			rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)
		val item = currentCellValue.findElementById(
			foreignKeyJsonConversionDelegate = foreignKeyJsonConversionDelegate,
			columnType = update.columnType,
			itemId = update.itemId
		)
		// The early return skips the write when the id is not in the array, so removing an unknown
		// id leaves the stored cell untouched.
		val newCellValue =
			if (item == null) return
			else JsonArray(
				currentCellValue - item
			)

		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	override fun onItemMovedInArray(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateMoveItemInArrayTypeCell,
	) {
		val existingCellValue =
			rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)
		val newCellValue = existingCellValue.moveElement(update.item, update.targetIndex)
		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	override fun onArrayItemsReplaced(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowReplaceItemsInArrayTypeCell,
	) {
        // The payload replaces the whole array as it is, with no merge against the current value
        // and no check on who sent it.
        localCellValueRepository.setPrimitiveCellValue(
            applicationId.value,
            tableId.value,
            rowId.value,
            columnId = update.columnId.value,
            pagesContext = null,
            cellValue = update.items
        )
    }

	override fun onItemMovedInArrayById(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateMoveItemByIdInArrayTypeCell,
	) {
		val existingCellValue =
			rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)
		val newCellValue = existingCellValue.moveElementById(
			foreignKeyJsonConversionDelegate = foreignKeyJsonConversionDelegate,
			columnType = update.columnType,
			itemId = update.itemId,
			targetIndex = update.targetIndex
		)
		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	override fun onItemUpdatedInArray(
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		update: ApiRowUpdateItemInArrayTypeCell
	) {
		val existingCellValue = rowRepository.getCellValue(applicationId.value, rowId.value, update.columnId.value).parseAsKotlinxJsonArray(json)
		val newCellValue = existingCellValue.updateElement(
			columnType = update.columnType,
			item = update.item
		)
		localCellValueRepository.setPrimitiveCellValue(
			applicationId.value,
			tableId.value,
			rowId.value,
			columnId = update.columnId.value,
			pagesContext = null,
			cellValue = newCellValue
		)
	}

	/**
	 * Decodes [element] with [strategy], catching and handling deserialization errors.
	 * This method will return null if [element] is null or if deserialization fails.
	 */
	private fun <T> decodeOrNull(strategy: DeserializationStrategy<T>, element: JsonElement?): T? {
		// A JSON null is handled like a missing value, because decoding it into a non-null type
		// would throw.
		if (element == null || element is JsonNull) return null
		// Only IllegalArgumentException is caught; kotlinx.serialization's SerializationException
		// extends it, so malformed or mismatched JSON gives null rather than throwing.
		return try {
			json.decodeFromJsonElement(strategy, element)
		} catch (e: IllegalArgumentException) {
			// Deserialization failed
			null
		}
	}

	/**
	 * Returns a target index to use when attempting to add an element to a list of items. This
	 * method will protect against exceptions in scenarios where a desired targetIndex is greater
	 * than the size of the list (returning `targetIndex = collectionSize` in these cases) and
	 * scenarios where the desired targetIndex is negative, such as `-1` (the item is then
	 * inserted at the end of the collection; so we return `targetIndex = collectionSize`)
	 */
	private fun <T> List<T>.clampTargetIndex(targetIndex: Int): Int {
		// A negative index or one past the end appends. Example: with 3 items, -1 and 7 both give
		// 3, while 3 itself is kept, since inserting at size is a valid append.
		val insertIndex = if (targetIndex < 0 || count() < targetIndex) {
			count()
		} else {
			targetIndex
		}
		return insertIndex
	}
}
