/*
 * Streams the activity for one row out of the shared rowActivityByRowKey map in
 * CoreRowActivityRepository. Before collection starts, it fetches the activity over HTTP when a
 * refresh is forced or the row has no entry yet. The fetch writes its result back into that same
 * map, so collectors receive it through the map flow, not from the fetch itself. HTTP failures are
 * handed to the error publisher and swallowed, and the flow then waits on whatever the map later
 * holds.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.rowactivity.RowActivity
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class StreamRowActivityPlugin @Inject constructor(
    private val coreRowActivityRepository: CoreRowActivityRepository,
    private val airtableHttpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : StreamRowActivityDelegate {

    override fun streamRowActivityForRow(
        applicationId: String,
        rowId: String,
        pagesContext: ApiPagesContext?,
        requestedColumnIds: List<ColumnId>?,
        forceRefresh: Boolean,
    ): Flow<RowActivity> {
        val rowKey = RowKey(
            applicationId = applicationId.asModelId(),
            rowId = rowId.asModelId()
        )

        // mapNotNull drops map emissions that lack this row, so nothing is emitted until an entry
        // exists; a change to any other row also re-emits this row's unchanged activity.
        return coreRowActivityRepository.rowActivityByRowKey
            .mapNotNull { it[rowKey] }
            .onStart {
                val shouldRefresh = if (forceRefresh) {
                    true
                } else {
                    // Without forceRefresh, an existing entry skips the network call, even one
                    // written by an earlier collector.
                    !coreRowActivityRepository.rowActivityByRowKey.value.containsKey(rowKey)
                }

                if (shouldRefresh) {
                    fetchRowActivity(
                        applicationId = applicationId,
                        rowId = rowId,
                        pagesContext = pagesContext,
                        requestedColumnIds = requestedColumnIds,
                    )
                }
            }
    }

    private suspend fun fetchRowActivity(
        applicationId: String,
        rowId: String,
        pagesContext: ApiPagesContext?,
        requestedColumnIds: List<ColumnId>? = null,
    ) {
        try {
            val apiRowActivity = airtableHttpClient.readRowComments(
                applicationId.asModelId(),
                rowId.asModelId(),
                Int.MAX_VALUE,
                pagesContext,
                requestedColumnIdsForCellComments = requestedColumnIds,
                shouldIncludeRowActivityOrCommentUserObjById = true,
            )
            // The key is built from the same ids as in streamRowActivityForRow, so the stored
            // entry matches the key its collectors look up.
            val rowActivity = apiRowActivity.toAppModel(rowId.asModelId())
            val rowKey = RowKey(
                applicationId = applicationId.asModelId(),
                rowId = rowId.asModelId()
            )
            // update swaps the whole map atomically and adds or overwrites only this row's entry,
            // so concurrent writes to other rows are kept.
            coreRowActivityRepository.rowActivityByRowKey.update { current ->
                current + (rowKey to rowActivity)
            }
        } catch (e: AirtableHttpException) {
            // Only the client's HTTP exception type is caught here; the map is left unchanged, so
            // collectors keep waiting or keep the older entry.
            genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(e)
        }
    }
}
