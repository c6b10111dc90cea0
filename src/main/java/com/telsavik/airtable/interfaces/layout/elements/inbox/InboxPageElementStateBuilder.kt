/*
 * Turns a QueryResult into the state an inbox page element renders: Error with a message worded
 * for a non-root element, Loading, or Loaded with row states. On success an inner builder first
 * drops rows that fail the search term over the visible columns. It then maps the remaining rows
 * to leaf rows or, when group levels exist, nests them into groups level by level. Leaf creation
 * calls addElement on the same RowSequenceBuilder that getRowSequence builds from, so what
 * getRowSequence returns depends on whether buildState has already run on a Success result.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox

import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.interfaces.dialogs.errorStringForNonRootElement
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceBuilder
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.utils.getSearchQuery
import com.telsavik.airtable.model.utils.ModelUtils
import kotlinx.serialization.json.JsonElement

class InboxPageElementStateBuilder(
    private val config: InboxPageElementConfig,
    private val queryResult: QueryResult,
    private val getRowColorFromColorConfigUseCase: GetRowColorFromColorConfigUseCase,
) {
    private val element = config.element

    // get the query param
    private val searchTerm: String? = config.element.query.getSearchQuery(
        config.queryContainerSourcesById,
        config.queryContainerSourcesByLevel
    )

    /**
     * Shared across the whole builder: every leaf row's rowSequenceKey comes from this instance,
     * and calling buildState again on the same object calls addElement again for each leaf.
     */
    private val rowSequenceBuilder: RowSequenceBuilder = RowSequenceBuilder(
        navEntryIdentifier = config.basicPageConfig.navEntryIdentifier,
        pageElementId = element.id.stringValue
    )

    fun getRowSequence(): RowSequence {
        return rowSequenceBuilder.build()
    }

    /**
     * Only the Success branch creates leaves, so Error and Loading leave the row sequence
     * untouched.
     */
    internal fun buildState(): InboxPageElementState {
        return when (queryResult) {
            is QueryResult.Error -> {
                InboxPageElementState.Error(
                    errorMessage = queryResult.queryFailureReason.errorStringForNonRootElement(element)
                )
            }

            is QueryResult.Loading -> InboxPageElementState.Loading

            is QueryResult.Success -> {
                val builder = LoadedInboxPageElementStateBuilder(queryResult)
                builder.buildLoadedState()
            }
        }
    }

    /**
     * Inner so it can read the outer element, config, searchTerm and rowSequenceBuilder; its
     * fields are computed once at construction, before buildLoadedState runs.
     */
    private inner class LoadedInboxPageElementStateBuilder(private val queryResult: QueryResult.Success) {
        /**
         * Every column id stays as a key; the value is null unless the column data is the Default
         * variant.
         */
        private val columnTypeOptionsByColumnId =
            queryResult.columnDataById
                .mapValues {
                    (it.value as? QueryResult.Success.ColumnData.Default)?.column?.typeOptions
                }

        private val searchableColumnIds = element.visibleColumnIds.map { it.value }
        /**
         * Search runs before grouping, so groups only ever contain matching rows, kept in the
         * query's row order.
         */
        private val unGroupedItems = queryResult.rowData.filter(::searchFilter)

        fun buildLoadedState(): InboxPageElementState.Loaded {
            return InboxPageElementState.Loaded(
                element = config.element,
                queryResult = queryResult,
                searchTerm = searchTerm,
                appBlanket = queryResult.appBlanket,
                tableIdToRowUnit = queryResult.tableIdToRowUnit,
                rowStates = buildRowStates(),
            )
        }


        private fun buildRowStates(): List<InboxPageElementState.Loaded.InboxPageElementRowState> {
            // With no group levels the result is a flat list of leaves; otherwise the top level
            // holds only groups.
            return if (element.groupLevels.isEmpty()) {
                unGroupedItems.toLeafRowStates()
            } else {
                unGroupedItems.toGroupedRowStates()
            }
        }

        /**
         * A row with no comment-count entry gets 0; row colour is resolved per row through the use
         * case.
         */
        private fun List<QueryResult.Success.RowData>.toLeafRowStates(): List<InboxPageElementState.Loaded.InboxPageElementRowState.Leaf> {
            return this.map { rowData ->
                InboxPageElementState.Loaded.InboxPageElementRowState.Leaf(
                    element = element,
                    queryResult = queryResult,
                    rowData = rowData,
                    thumbnailColumnId = element.thumbnailColumnId,
                    visibleColumnIds = element.visibleColumnIds,
                    columnTypeOptionsByColumnId = columnTypeOptionsByColumnId,
                    rowSequenceKey = rowSequenceBuilder.addElement(rowData.rowId),
                    commentCount = queryResult.rowCommentCountByRowId[rowData.rowId] ?: 0,
                    rowColor = getRowColorFromColorConfigUseCase(
                        applicationId = config.basicPageConfig.applicationId.stringValue,
                        colorConfig = config.element.colorConfig,
                        colorByRowId = queryResult.colorByRowId,
                        row = rowData.row
                    ),
                )
            }
        }

        // Groups level by level. The last level nests the leaf row state items.
        private fun List<QueryResult.Success.RowData>.toGroupedRowStates(groupingLevel: Int = 0): List<InboxPageElementState.Loaded.InboxPageElementRowState.Group> {
            // Only reached with a non-empty groupLevels, starting at 0. With two levels, level 0
            // gives isLastLevel false (0 >= 1) and recurses; level 1 is last (1 >= 1) and its
            // groups hold leaves.
            val currentAccessor = element.groupLevels[groupingLevel]
            val isLastLevel = groupingLevel >= element.groupLevels.lastIndex

            // mutableMapOf keeps insertion order, so groups appear in the order their value first
            // occurs; rows with equal JSON values share a group, and rows with no entry for the
            // column land under the null key.
            val rowsByGroupingValue = mutableMapOf<JsonElement?, MutableList<QueryResult.Success.RowData>>()
            this.forEach { rowData ->
                val fieldValue = rowData.fieldValuesByColumnId[currentAccessor.columnId]
                rowsByGroupingValue.getOrPut(fieldValue) { mutableListOf() }.add(rowData)
            }

            return rowsByGroupingValue.map { (_, rowData) ->
                val nextLevel = if (isLastLevel) rowData.toLeafRowStates() else rowData.toGroupedRowStates(groupingLevel + 1)
                // Each list got at least one row when its key was added, so first() cannot throw;
                // that row supplies the grouping value shown for the group.
                val firstGroupingValue = rowData.first()
                val typeOptions = columnTypeOptionsByColumnId[currentAccessor.columnId]
                InboxPageElementState.Loaded.InboxPageElementRowState.Group(
                    element = element,
                    queryResult = queryResult,
                    children = nextLevel,
                    groupLevel = currentAccessor,
                    groupingValueRowData = firstGroupingValue,
                    groupColumnTypeOptions = typeOptions
                )
            }
        }

        private fun searchFilter(rowData: QueryResult.Success.RowData): Boolean {
            // A null or empty term keeps every row; otherwise a row stays only if
            // ModelUtils.checkMatch accepts it against the visible columns, whose list is rebuilt
            // for each row.
            return if (searchTerm.isNotNullOrEmpty()) {
                val row = rowData.row
                val searchableColumns = queryResult.columns.filter { column ->
                    searchableColumnIds.contains(column.id)
                }

                ModelUtils.checkMatch(
                    row = row,
                    visibleColumns = searchableColumns,
                    appBlanket = queryResult.appBlanket,
                    tableIdToRowUnit = queryResult.tableIdToRowUnit,
                    searchQuery = searchTerm
                )
            } else {
                true
            }
        }
    }
}
