/*
 * Applies realtime row comment changes to local state and broadcasts them. Each created, updated
 * or destroyed comment is recorded in the row activity repository and emitted as a RowEvent on the
 * row event relay. Creations and destructions from other clients also adjust the table
 * repository's comment count for the row, cell or attachment. That count change is then announced
 * as a RowCommentCountChanged event on the table event relay. Changes from this client leave the
 * counts untouched. For created comments, the column name shown in the app model is looked up in
 * the column repository.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rowactivity.RowActivityRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.api.tableEventRelay
import com.telsavik.airtable.model.lib.api.UpdatedRowComment
import com.telsavik.airtable.model.lib.events.RowEvent
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.relays.RowEventRelay
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowUpdateCreateComment
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiRowUpdateDestroyComment
import dagger.Reusable
import javax.inject.Inject

/**
 * Applies row comment create/update/destroy changes from realtime updates:
 * updates row activity repository and relay.
 */
@Reusable
internal class RowCommentChangePlugin @Inject constructor(
    private val rowEventRelay: RowEventRelay,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val rowActivityRepository: RowActivityRepository,
) : RowCommentChangeDelegate {
    /**
     * Only an ApiRowComment payload is recorded and emitted. Any other create payload skips that
     * branch but still reaches the count step below when it came from another client.
     */
    override fun onRowCommentCreated(applicationId: String, rowId: String, tableId: String, update: ApiRowUpdateCreateComment, isFromOwnClient: Boolean) {
        when (update) {
            is ApiRowComment -> {
                // A cell-level comment resolves its column's name for the app model. A row-level
                // comment, a missing cell level or a column the repository does not return all
                // give a null name.
                val columnName = update.cellLevel.valueOrNull()?.columnId?.let {
                    columnRepository.getColumn(ApplicationId(applicationId), it)?.name
                }
                rowActivityRepository.onRowCommentCreated(
                    applicationId = applicationId,
                    rowId = rowId,
                    apiRowComment = update,
                )
                rowEventRelay.emit(
                    RowEvent.RowCommentCreatedEvent(
                        tableId = tableId,
                        rowId = RowId(rowId),
                        comment = update.toAppModel(columnName),
                        isFromSelf = isFromOwnClient
                    )
                )
            }
            else -> Unit
        }
        // The increment is keyed by the cell level's column and attachment ids. Both are null for
        // a row-level comment, and the attachment id is null when the cell location has none.
        if (!isFromOwnClient) {
            tableRepository.incrementRowCommentCount(
                applicationId = ApplicationId(applicationId),
                tableId = TableId(tableId),
                rowId = rowId,
                columnId = update.cellLevel.valueOrNull()?.columnId?.value,
                attachmentId = update.cellLevel.valueOrNull()?.cellLocation?.attachmentId?.value
            )
            tableEventRelay.accept(TableEvent.RowCommentCountChanged(tableId = tableId, rowId = rowId))
        }
    }

    override fun onRowCommentUpdated(
        applicationId: String,
        rowId: String,
        tableId: String,
        update: ApiRowComment,
    ) {
        rowActivityRepository.onRowCommentUpdated(
            applicationId = applicationId,
            rowId = rowId,
            apiRowComment = update,
        )
        // An update event carries only the id, text and last update time. It has no origin flag
        // and never changes comment counts.
        rowEventRelay.emit(
            RowEvent.RowCommentUpdatedEvent(
                tableId = tableId,
                rowId = RowId(rowId),
                comment = UpdatedRowComment(
                    id = update.id.value,
                    text = update.text,
                    lastUpdatedTime = update.lastUpdatedTime,
                ),
            )
        )
    }

    override fun onRowCommentDestroyed(
        applicationId: String,
        rowId: String,
        tableId: String,
        update: ApiRowUpdateDestroyComment,
        isFromOwnClient: Boolean,
    ) {
        // The event is emitted before the activity repository drops the comment. Relay subscribers
        // therefore run while the repository may still hold it.
        rowEventRelay.emit(
            RowEvent.RowCommentDestroyedEvent(
                tableId = tableId,
                rowId = RowId(rowId),
                commentId = update.rowCommentId.value,
                isFromSelf = isFromOwnClient,
            )
        )
        rowActivityRepository.onRowCommentDestroyed(
            applicationId = applicationId,
            rowId = rowId,
            commentId = update.rowCommentId.value,
        )

        // This mirrors the increment in onRowCommentCreated but takes the column and attachment
        // ids from the destroy payload, where either may be null.
        if (!isFromOwnClient) {
            tableRepository.decrementRowCommentCount(
                applicationId = ApplicationId(applicationId),
                tableId = TableId(tableId),
                rowId = rowId,
                columnId = update.columnId?.value,
                attachmentId = update.attachmentId?.value
            )
            tableEventRelay.accept(TableEvent.RowCommentCountChanged(tableId = tableId, rowId = rowId))
        }
    }
}
