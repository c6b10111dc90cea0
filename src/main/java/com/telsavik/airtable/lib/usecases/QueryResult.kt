/*
 * Models a table query as one of three states: still loading, failed with an optional reason, or
 * succeeded with rows, per-column metadata, comment counts and row colors. A successful result
 * pairs each row with its field values keyed by column id. Column metadata is looked up in
 * columnDataById, where each column is either resolved (Default) or recorded only by id
 * (NotFound).
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.JsonElement

sealed interface QueryResult {
    data object Loading : QueryResult

    /**
     * The reason defaults to null, so an Error can be built when no failure cause is known.
     */
    data class Error(val queryFailureReason: QueryModel.Error.QueryModelFailureReason? = null) : QueryResult

    data class Success(
        val applicationId: ApplicationId,
        val tableId: TableId,
        val appBlanket: AppBlanket?,
        val tableIdToRowUnit: Map<String, RowUnit>,
        val rowData: List<RowData>,
        val columnDataById: Map<ColumnId, ColumnData>,
        val rowCommentCountByRowId: Map<RowId, Int>,
        val colorByRowId: Map<RowId, String>,
    ) : QueryResult {
        // Columns that were resolved; NotFound entries are skipped
        val columns = columnDataById.values.filterIsInstance<ColumnData.Default>().map { it.column }

        data class RowData(
            val row: Row,
            val rowId: RowId,
            val fieldValuesByColumnId: Map<ColumnId, JsonElement>,
        )

        /**
         * columnId is open so NotFound can override it with its own constructor property, while
         * Default passes a value derived from its column.
         */
        sealed class ColumnData(open val columnId: ColumnId) {
            /**
             * The base columnId comes from column.id passed through assertModelIdType with
             * ColumnId's class, not from a separate parameter.
             */
            data class Default(
                val columnTypeProvider: BaseColumnTypeProvider,
                val column: Column
            ) : ColumnData(assertModelIdType(column.id, ColumnId::class.java))

            /**
             * NotFound carries only the id and no Column, which is why the columns list keeps
             * Default entries alone.
             */
            data class NotFound(override val columnId: ColumnId) : ColumnData(columnId)
        }
    }
}
