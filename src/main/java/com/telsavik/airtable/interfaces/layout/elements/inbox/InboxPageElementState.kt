package com.telsavik.airtable.interfaces.layout.elements.inbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.column
import com.telsavik.airtable.lib.usecases.getCardRenderer
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementGroupLevel
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit

/**
 * Loading and Error carry no rows. Only Loaded holds the row tree, which the inbox renders.
 */
internal sealed interface InboxPageElementState {
	data object Loading : InboxPageElementState

	data class Error(
		val errorMessage: DisplayableStringResource,
	) : InboxPageElementState

	/**
	 * Every row state is built from the same queryResult as this state.
	 */
	data class Loaded(
		val element: PageElement.Inbox,
		val queryResult: QueryResult.Success,
		val searchTerm: String?,
		val appBlanket: AppBlanket?,
		val tableIdToRowUnit: Map<String, RowUnit>,
		/** Top-level rows: each is either a record [InboxPageElementRowState.Leaf] or an
		 *  [InboxPageElementRowState.Group]. */
		val rowStates: List<InboxPageElementRowState>,
	) : InboxPageElementState {
		/** Falls back to [RowUnit.RECORD] when the query's table has no row unit. */
		val rowUnit: RowUnit = tableIdToRowUnit[queryResult.tableId.stringValue] ?: RowUnit.RECORD

		/**
		 * A row of the inbox: either a record [Leaf] or a [Group] whose children are
		 * further rows.
		 */
		sealed interface InboxPageElementRowState {
			/** Stable identity: the record's row id on a leaf, the grouping value cell's key
			 *  on a group. */
			val key: String

			/**
			 * One record, rendered as a card. [cellStates] follows the element's visible
			 * columns; [thumbnailCellState] is present only when [thumbnailColumnId] is set.
			 */
			data class Leaf(
				val element: PageElement.Inbox,
				val queryResult: QueryResult.Success,
				val rowData: QueryResult.Success.RowData,
				val thumbnailColumnId: ColumnId?,
				val visibleColumnIds: List<ColumnId>,
				val columnTypeOptionsByColumnId: Map<ColumnId, ColumnTypeOptions?>,
				val rowSequenceKey: RowSequenceKey,
				val commentCount: Int,
				val rowColor: Int?,
			) : InboxPageElementRowState {
				/**
				 * Leaf keys are row ids, so they stay unique only while each record appears once
				 * among sibling rows.
				 */
				override val key: String = rowData.rowId.stringValue

				/**
				 * Built eagerly, one CellState per visible column, in the element's column order.
				 * A column without type options still gets a cell, with null options.
				 */
				val cellStates: List<CellState> = element.visibleColumnIds.map { columnId ->
					CellState(
						queryResult = queryResult,
						rowData = rowData,
						columnId = columnId,
						columnTypeOptions = columnTypeOptionsByColumnId[columnId],
					)
				}

				/** Null when there is no thumbnail column. */
				val thumbnailCellState: CellState? = thumbnailColumnId?.let { columnId ->
					CellState(
						queryResult = queryResult,
						rowData = rowData,
						columnId = columnId,
						columnTypeOptions = columnTypeOptionsByColumnId[columnId],
					)
				}
			}

			/**
			 * Records sharing one value of the [groupLevel] column; [children] are [Leaf] rows
			 * or nested [Group]s.
			 */
			data class Group(
				val element: PageElement.Inbox,
				val queryResult: QueryResult.Success,
				val children: List<InboxPageElementRowState>,
				val groupLevel: PageElementGroupLevel,
				val groupingValueRowData: QueryResult.Success.RowData,
				val groupColumnTypeOptions: ColumnTypeOptions?,
			) : InboxPageElementRowState {
				/** The grouping column's value cell for this group. */
				val groupingValueCellState: CellState = CellState(
					queryResult = queryResult,
					rowData = groupingValueRowData,
					columnId = groupLevel.columnId,
					columnTypeOptions = groupColumnTypeOptions,
				)

				/** The grouping column's name, or null when the column is unknown. */
				val columnName: String? = queryResult.columnDataById[groupLevel.columnId]
					?.let { it.column()?.name }

				/**
				 * A group's key is its grouping cell's key, so it carries a column suffix, such as
				 * "r1-c2". A leaf's key is the bare row id, so a group and a leaf built from the
				 * same row still get different keys.
				 */
				override val key: String = groupingValueCellState.key
			}
		}

		/**
		 * One cell, rendered with the column type's card renderer; [renderer] is null when
		 * there is none, and then nothing is rendered.
		 */
		data class CellState(
			val queryResult: QueryResult.Success,
			val rowData: QueryResult.Success.RowData,
			val columnId: ColumnId,
			val columnTypeOptions: ColumnTypeOptions?,
		) {
			/**
			 * Combines row and column, such as row "r1" and column "c2" giving "r1-c2". This keeps
			 * keys unique across cells of one row and across rows of one column.
			 */
			val key: String = "${rowData.rowId}-$columnId"

			/**
			 * Resolved once when the state is built, not on each recomposition. A changed column
			 * type therefore needs a new CellState.
			 */
			val renderer: ComposableDetailViewRenderer.CardElementRenderer? =
				queryResult.getCardRenderer(rowData = rowData, columnId = columnId)

			@Composable
			fun render(modifier: Modifier) {
				// The cell value is null when the row has no entry for this column. The renderer
				// receives that null as is.
				renderer?.InboxRowView(
					cellValueWithUpdateSource = CellValueWithUpdateSource(
						value = rowData.fieldValuesByColumnId[columnId],
					),
					options = columnTypeOptions,
					modifier = modifier,
				)
			}
		}
	}
}
