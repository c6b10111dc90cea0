/*
 * Streams the UI state of a drill-down screen: which columns to show, the end-user sort state, and
 * the rows of the drill-down query. Visible column ids come from the element's own list when it
 * has one. Otherwise they come from the table's primary column plus the query's columns and the
 * parent dashboard's drill-down columns. The column-id flow feeds both the sort-state stream and
 * the query. Their latest pair is turned into a query-result stream, with the query's sorts
 * replaced by the current end-user sort. Each result becomes a DrillDownUiState.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.android.core.lib.utils.prependIfNotNull
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.StreamEndUserControlSortStateUseCase
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.utils.columnIdsForQuery
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrEmpty
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The class keeps no mutable state, only its injected dependencies, so Dagger may reuse one
 * instance across callers.
 */
@Reusable
class StreamPageElementDrillDownUiStateUseCase @Inject constructor(
    private val tableRepository: TableRepository,
    private val streamFlatPageElementQueryResult: StreamFlatPageElementQueryResultUseCase,
    private val streamEndUserControlSortState: StreamEndUserControlSortStateUseCase,
) {

    /**
     * With explicit columns the flow emits once. Otherwise it re-emits whenever the table stream
     * does. For example, primary column C1, query columns [C2, C1] and parent columns [C3, C2]
     * give [C1, C2, C1, C3, C2], which distinct() reduces to [C1, C2, C3]. With a null table or no
     * primary column, the result is just the deduplicated query and parent columns.
     */
    private fun streamDrillDownVisibleColumnIds(
        applicationId: ApplicationId,
        drillDownPageElement: PageElement.DrillDownPageElement,
        drillDownParentPageElement: PageElement.Dashboard?,
    ): Flow<List<ColumnId>> {
        val drillDownVisibleColumnIds = drillDownPageElement.drillDownVisibleColumnIds
        // An empty explicit list counts as absent, so it falls back to the derived columns rather
        // than showing nothing.
        if (!drillDownVisibleColumnIds.isNullOrEmpty()) {
            // No table lookup is made on this path.
            return flowOf(drillDownVisibleColumnIds)
        }
        // Without explicit columns, use the table's primary column followed by the query's
        // columns and the parent dashboard's drill-down columns.
        return tableRepository.streamTable(
            applicationId = applicationId,
            tableId = drillDownPageElement.query.source.tableId,
        ).map { table ->
            val tablePrimaryColumnId = table?.primaryColumnId?.let { id ->
                assertModelIdType<ColumnId>(id)
            }?.value

            (drillDownPageElement.columnIdsForQuery
                + (drillDownParentPageElement?.drillDownVisibleColumnIds ?: emptyList()))
                .prependIfNotNull(tablePrimaryColumnId?.let(::ColumnId))
                .distinct()
        }
    }

    operator fun invoke(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        navEntryIdentifier: String,
        dashboardPageElement: PageElement.Dashboard?,
        drillDownPageElement: PageElement.DrillDownPageElement,
        drillDownQuerySourcesById: Map<PageElementOutputId, QueryContainerSources>,
        drillDownQuerySourcesByLevel: Map<Level, QueryContainerSources>,
        endUserControlKeys: EndUserControlSavedStateKeys,
        savedStateHandle: SavedStateHandle,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ): Flow<DrillDownUiState> {
        // This cold flow is collected twice below, once directly and once to drive the sort state.
        // On the table path, each collection therefore subscribes to the table stream on its own.
        val columnIdsForQueryFilter = streamDrillDownVisibleColumnIds(
            applicationId = applicationId,
            drillDownPageElement = drillDownPageElement,
            drillDownParentPageElement = dashboardPageElement,
        )

        // transformLatest cancels the previous sort-state stream when the visible columns change.
        // Sort state is thus always computed against the current column set, and the query stream
        // is rebuilt from the newest pair of columns and sort state.
        return combineFlatMapLatest(
            columnIdsForQueryFilter,
            columnIdsForQueryFilter.transformLatest { columnIds ->
                emitAll(
                    streamEndUserControlSortState.invoke(
                        applicationId = applicationId.stringValue,
                        visibleColumnIds = columnIds,
                        presetSortSpecs = drillDownPageElement.query.sorts.valueOrEmpty(),
                        savedStateKeys = endUserControlKeys,
                        savedStateHandle = savedStateHandle,
                    ),
                )
            },
        ) { columnIds, sortState ->
            val newQuery = drillDownPageElement.query.copy(
                sorts = sortState.currentSortSpecs.asApiOptional(),
            )

            // The query keeps its own filters while its sorts are replaced by the current end-user
            // sort specs.
            streamFlatPageElementQueryResult.invoke(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
                pageId = pageId,
                query = newQuery,
                columnIds = columnIds,
                queryContainerSourcesById = drillDownQuerySourcesById,
                queryContainerSourcesByLevel = drillDownQuerySourcesByLevel,
                rowIdOutputs = rowIdOutputs,
            ).map { queryResult ->
                DrillDownUiState(
                    listState = if (queryResult is QueryResult.Success) {
                        // A successful result with no columns still yields a null list state. Any
                        // non-success result does too, so only the sort state reaches the UI then.
                        if (columnIds.isNotEmpty()) {
                            // The columns passed here are the same list the query was run with,
                            // keeping the rows and column headers aligned.
                            DrillDownListState(
                                queryResult = queryResult,
                                visibleColumnIds = columnIds,
                            )
                        } else null
                    } else null,
                    sortState = sortState,
                )
            }
        }
    }
}
