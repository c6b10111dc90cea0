/*
 * Applies a dropped kanban card to its new stack and position. The invoke method runs two
 * independent updates in order. First it asks the cell value repository to write the target
 * stack's grouping value into the item's grouping column. It then launches a coroutine on the
 * injected IO scope that sends a manual-sort placement through the HTTP client. Each step is
 * skipped when the element has no matching column configured, and failures of the sort request are
 * caught, with only AirtableHttpException passed to the error publisher.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.table.ApiManualSortPlacement
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Reusable
internal class UpdateKanbanItemPlacementUseCase @Inject constructor(
    private val cellValueRepository: CellValueRepository,
    private val httpClient: AirtableHttpClient,
    private val ioScope: CoroutineScope,
    private val httpErrorPublisher: GenericHttpErrorPublisher,
) {

    operator fun invoke(
        config: KanbanPageElementConfig,
        itemRowId: RowId,
        target: KanbanDropTarget,
    ) {
        updateItemGroupingValue(config, itemRowId, target)
        updateManualSort(config, itemRowId, target)
    }

    private fun updateItemGroupingValue(
        config: KanbanPageElementConfig,
        itemRowId: RowId,
        target: KanbanDropTarget,
    ) {
        // Without a grouping column there is no cell to write, so the drop can only change
        // ordering.
        val groupingColumnId = config.element.groupingColumnId ?: return
        cellValueRepository.updateCellsFromUser(
            applicationId = config.applicationId,
            tableId = config.element.query.source.tableId,
            mapOf(
                itemRowId to mapOf(
                    groupingColumnId to target.stackGroupingValue?.getCellValueOrNull()
                )
            ),
            pagesContext = ApiPagesContext(config.pageId, config.pageBundleId)
        )
    }

    private fun updateManualSort(
        config: KanbanPageElementConfig,
        itemRowId: RowId,
        target: KanbanDropTarget,
    ) = ioScope.launch {
        val manualSortColumnId = config.element.manualSortColumnId ?: return@launch
        // Anchoring after the previous row wins over anchoring before the next one. For example, a
        // drop between rows A and B sends AFTER A, while a drop at the top of a stack with only B
        // below sends BEFORE B.
        val (insertType, referenceRowId) = target.relativePosition.previousRowId
            ?.let { ApiManualSortPlacement.AFTER to it }
            ?: target.relativePosition.nextRowId?.let { ApiManualSortPlacement.BEFORE to it }
            ?: return@launch // no peers to sort relative to

        try {
            httpClient.updateManualSort(
                applicationId = config.applicationId,
                tableId = config.element.query.source.tableId,
                columnId = manualSortColumnId,
                placement = insertType,
                rowIds = listOf(itemRowId),
                targetRowId = referenceRowId.stringValue,
                pagesContext = ApiPagesContext(config.pageId, config.pageBundleId)
            )
        } catch (throwable: Throwable) {
            // Only HTTP errors reach the publisher; any other throwable is caught and ignored
            // here.
            if (throwable is AirtableHttpException) {
                httpErrorPublisher.publishHttpError(throwable)
            }
        }
    }
}
