package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.loggers.AiGenerateEventLogger
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject

/**
 * Trigger an [EventData.AiFieldGenerateAttemptEventData] and send a request to generate the value for the given cell. Note this invocation does NOT
 * process the connected [EventData.AiFieldGeneratePayloadEventData]; aka it does NOT wait for the server to respond on its action.
 */
@Reusable
class TriggerAiGenerationUseCase @Inject constructor(
        private val eventLogger: AiGenerateEventLogger,
        private val httpClient: AirtableHttpClient,
        private val columnRepository: ColumnRepository,
) {

    /**
     * Trigger an [EventData.AiFieldGenerateAttemptEventData] and send a request to generate the value for the given cell. Note this invocation does NOT
     * process the connected [EventData.AiFieldGeneratePayloadEventData]; aka it does NOT wait for the server to respond on its action.
     */
    suspend operator fun invoke(
            applicationId: String,
            rowId: RowId,
            columnId: ColumnId,
            origin: EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin,
            tableId: String,
            pagesContext: ApiPagesContext?,
    ) {
        // The column is fetched before logging so the attempt event carries the column's details.
        val column = columnRepository.getColumn(applicationId.asModelId(), columnId)
        // The attempt is logged before the request is sent, so it is recorded even if the request
        // then throws; rows is 1 because exactly one cell is generated.
        eventLogger.logAiGenerateAttempt(
                applicationId = applicationId.asModelId(),
                column = column,
                numRows = 1,
                origin = origin,
                pageBundleId = pagesContext?.pageBundleId,
                pageId = pagesContext?.pageId,
                rowId = rowId
        )

        // Only the trigger is awaited; the generated value arrives later through the payload
        // event, not from this call. The map holds one column with a single row, e.g. {columnId:
        // [rowId]}.
        this.httpClient.triggerAsyncColumnUpdateCells(
                applicationId = applicationId.asModelId(),
                tableId = tableId.asModelId(),
                rowIdsByColumnId = mapOf(
                        columnId to listOf(rowId),
                ),
                pagesContext = pagesContext
        )
    }
}
