/*
 * Contract for keeping a table's per-row comment counts up to date: single steps up or down,
 * optionally scoped to a column and an attachment within it, or setting a row's counts outright,
 * where passing null counts is allowed.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.RowCommentCounts

interface TableRowCommentDelegate {
    fun decrementRowCommentCount(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        columnId: String? = null,
        attachmentId: String? = null,
    )

    fun incrementRowCommentCount(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        columnId: String? = null,
        attachmentId: String? = null,
    )

    fun updateRowCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: String,
        rowCommentCounts: RowCommentCounts?,
    )
}
