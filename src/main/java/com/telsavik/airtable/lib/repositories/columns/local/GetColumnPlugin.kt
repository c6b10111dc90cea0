/*
 * Answers column lookups by reading the columnsById state of a CoreColumnRepository: it builds a
 * ColumnKey from the application and column id and unwraps the stored AbstractColumn with
 * column(). No lookup writes to the repository. The companion function uses no instance state. It
 * takes a column map, a default order and an optional view, and returns the visible-first ordering
 * together with the index of the first hidden column.
 */
package com.telsavik.airtable.lib.repositories.columns.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.ColumnKey
import com.telsavik.airtable.model.lib.api.AbstractColumn
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.column
import kotlinx.coroutines.flow.firstOrNull

/**
 * @param coreColumnRepository The repository holding the underlying column information
 */
class GetColumnPlugin(
    private val coreColumnRepository: CoreColumnRepository
): GetColumnDelegate {
    override fun getColumn(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Column? {
        val columnKey = ColumnKey(
            applicationId = applicationId,
            columnId = columnId
        )
        // Reads the current snapshot synchronously; an absent key or a null entry gives null.
        return coreColumnRepository.columnsById.value[columnKey]?.column()
    }

    @Deprecated("To be removed when java usages are removed")
    override fun getColumnJvm(
        applicationId: String,
        columnId: String
    ): Column? {
        // Converts the raw strings with assertModelIdType and then reuses the typed lookup.
        return getColumn(
            applicationId = applicationId.assertModelIdType(ApplicationId::class.java),
            columnId = columnId.assertModelIdType(ColumnId::class.java)
        )
    }

    override fun getColumnTypeOptions(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): ColumnTypeOptions? {
        return getColumn(applicationId, columnId)?.typeOptions
    }

    override suspend fun suspendGetColumn(
        applicationId: ApplicationId,
        columnId: ColumnId
    ): Column? {
        val columnKey = ColumnKey(
            applicationId = applicationId,
            columnId = columnId
        )
        // A StateFlow always holds a value, so firstOrNull returns the current map at once and the
        // result matches getColumn.
        return coreColumnRepository.columnsById
            .firstOrNull()
            ?.get(columnKey)
            ?.column()
    }

    override fun getNonNullColumns(applicationId: ApplicationId, columnIds: List<String>): List<Column> {
        val columnKeyList = columnIds.map {
            ColumnKey(
                applicationId = applicationId,
                columnId = it.assertModelIdType(ColumnId::class.java)
            )
        }
        // Ids with no stored column are dropped, so the result can be shorter than columnIds and
        // its positions need not line up with the input; duplicate ids yield duplicate columns.
        return columnKeyList.mapNotNull { coreColumnRepository.columnsById.value[it]?.column() }
    }

    companion object {
        /**
         * Returns the columns in view order with visible columns first, along with the index of the
         * first hidden column.
         */
        fun getColumnOrderWithHiddenLast(
            applicationId: ApplicationId,
            columnsByKey: Map<ColumnKey, AbstractColumn?>,
            defaultColumnOrder: List<String>,
            view: AirtableView?,
        ): ColumnsWithHiddenLast {

            // With no view, or a view with an empty column order, the default order is used
            // unchanged and no column counts as hidden, hence -1.
            return if (view == null || view.columnOrder.isEmpty()) {
                return ColumnsWithHiddenLast(
                    columns = defaultColumnOrder.mapNotNull {
                        columnsByKey[ColumnKey(
                            applicationId = applicationId,
                            columnId = it.assertModelIdType(ColumnId::class.java)
                        )]?.column()
                    },
                    firstHiddenColumnIndex = -1
                )
            } else {
                // The index is counted after unknown columns are dropped, so it points into the
                // returned list rather than into the view's column order.
                var firstHiddenColumnIndex = -1
                return ColumnsWithHiddenLast(
                    columns = view
                        .columnOrder
                        // Stable sort: visible columns move ahead of hidden ones, keeping view order otherwise
                        .sortedWith { columnA, columnB ->
                            when {
                                // Returning 0 for equal visibility lets the stable sortedWith keep
                                // the view's relative order within each group; visible columns
                                // sort first.
                                columnA.visibility == columnB.visibility -> 0
                                columnA.visibility -> -1
                                else -> 1
                            }
                        }
                        .mapNotNull {
                            // View columns missing from columnsByKey are dropped here, before any
                            // index is counted.
                            val column = columnsByKey[ColumnKey(
                                applicationId = applicationId,
                                columnId = it.columnId.assertModelIdType(ColumnId::class.java)
                            )]?.column() ?: return@mapNotNull null

                            Pair(it, column)
                        }
                        .onEachIndexed { index, (viewColumn, column) ->
                            if (firstHiddenColumnIndex == -1 && !viewColumn.visibility) {
                                // Only the first hidden entry is recorded, and every later entry
                                // is hidden too because hidden columns sort last. Example: view
                                // order A (visible), B (hidden), C (visible), D (hidden), with B
                                // missing from the map, sorts to A, C, B, D. Dropping B yields
                                // columns A, C, D with firstHiddenColumnIndex 2.
                                firstHiddenColumnIndex = index
                            }
                        }
                        .map { (_, column) ->
                            column
                        },
                    firstHiddenColumnIndex = firstHiddenColumnIndex
                )
            }
        }
    }
}
