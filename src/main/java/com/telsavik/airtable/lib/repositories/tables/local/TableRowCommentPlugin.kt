/*
 * Keeps each table's per-row comment counts inside the table state held by CoreTableRepository,
 * changing them only through updateExistingTable with a function that returns a copied table. A
 * row holds a total, a row-level count and per-column counts; a column holds a total and
 * per-attachment counts. Increment and decrement share one private helper that applies a step
 * function at every level touched, while updateRowCommentCounts merges in or removes a whole row's
 * counts.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.ColumnCommentCounts
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.api.RowCommentCounts

internal class TableRowCommentPlugin(
    private val coreTableRepository: CoreTableRepository
) : TableRowCommentDelegate {

    override fun updateRowCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        rowCommentCounts: RowCommentCounts?,
    ) {
        // Three cases: null with an existing entry drops the row, non-null merges into any
        // existing entry, and null with no entry leaves the map unchanged.
        coreTableRepository.updateExistingTable(applicationId, tableId) { table ->
            val rowCommentCountsByRowId = when {
                // A null count removes the row's existing entry.
                rowCommentCounts == null && table.rowCommentCountsByRowId.contains(rowId) ->
                    table.rowCommentCountsByRowId - rowId

                rowCommentCounts != null -> {
                    // Incoming column entries replace existing ones with the same id while other
                    // existing columns survive; all other fields come from the incoming value.
                    // Example: existing columns {a, b} and incoming {b, c} give a, the incoming b,
                    // and c.
                    val rowCommentCountsToPut = table.rowCommentCountsByRowId[rowId].let { existingRowCommentCount ->
                        rowCommentCounts.copy(
                            commentCountsByColumnId = (existingRowCommentCount?.commentCountsByColumnId ?: emptyMap()) + rowCommentCounts.commentCountsByColumnId
                        )
                    }
                    table.rowCommentCountsByRowId + (rowId to rowCommentCountsToPut)
                }

                else -> table.rowCommentCountsByRowId
            }
            table.copy(rowCommentCountsByRowId = rowCommentCountsByRowId)
        }
    }


    override fun incrementRowCommentCount(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        columnId: String?,
        attachmentId: String?,
    ) {
        updateRowCommentCount(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            attachmentId = attachmentId,
        ) { currentCount -> currentCount + 1 }
    }

    override fun decrementRowCommentCount(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        columnId: String?,
        attachmentId: String?
    ) {
        // The result is floored at zero, so decrementing a missing or zero count stores zero,
        // never a negative number.
        updateRowCommentCount(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            attachmentId = attachmentId,
        ) { currentCount -> (currentCount - 1).coerceAtLeast(0) }
    }

    private fun updateRowCommentCount(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        columnId: String?,
        attachmentId: String?,
        updateCount: (Int) -> Int
    ) {
        coreTableRepository.updateExistingTable(applicationId, tableId) { table ->
            val mutableRowCommentCountsByRowId = table.rowCommentCountsByRowId.toMutableMap()
            // A row with no entry starts from RowCommentCounts.EMPTY and is written back either
            // way, so even a decrement adds an entry for it.
            val rowCommentCounts = table.rowCommentCountsByRowId[rowId] ?: RowCommentCounts.EMPTY

            // Without a column, the row total and row-level count change, and attachmentId is not
            // used.
            if (columnId == null) {
                mutableRowCommentCountsByRowId[rowId] = rowCommentCounts.copy(
                    total = updateCount(rowCommentCounts.total),
                    rowLevelCommentCount = updateCount(rowCommentCounts.rowLevelCommentCount)
                )
            } else {
                // A column not yet present starts at total zero with no attachments.
                val columnCommentCounts = rowCommentCounts.commentCountsByColumnId[columnId] ?: ColumnCommentCounts(
                    total = 0,
                    commentCountsByAttachmentId = emptyMap()
                )

                // With an attachment, both the column total and that attachment's total step;
                // without one, only the column total does.
                val updatedColumnCommentCounts = if (attachmentId != null) {
                    val attachmentCommentCounts = columnCommentCounts.commentCountsByAttachmentId[attachmentId]
                        ?: CommentCounts(total = 0)
                    columnCommentCounts.copy(
                        total = updateCount(columnCommentCounts.total),
                        commentCountsByAttachmentId = columnCommentCounts.commentCountsByAttachmentId + (attachmentId to attachmentCommentCounts.copy(
                            total = updateCount(attachmentCommentCounts.total)
                        ))
                    )
                } else {
                    columnCommentCounts.copy(total = updateCount(columnCommentCounts.total))
                }

                // The row total steps too, but rowLevelCommentCount stays. Example: incrementing
                // with row total 3, column total 2 and attachment total 1 gives 4, 3 and 2.
                mutableRowCommentCountsByRowId[rowId] = rowCommentCounts.copy(
                    total = updateCount(rowCommentCounts.total),
                    commentCountsByColumnId = rowCommentCounts.commentCountsByColumnId + (columnId to updatedColumnCommentCounts)
                )
            }
            table.copy(rowCommentCountsByRowId = mutableRowCommentCountsByRowId)
        }
    }
}
