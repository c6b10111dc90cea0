/*
 * Holds the ids of one attachment cell (application, table, row and column, plus an optional
 * attachment) with optional column options and pages context. Every field defaults to an empty id
 * or null. The pages context chooses the updater, and the four ids can be turned into a
 * plain-string CellContext.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.http.models.interfaces.ApiPagesContext

data class CellMetadata(
    val applicationId: ApplicationId = ApplicationId.Empty,
    val tableId: TableId = TableId.Empty,
    val rowId: RowId = RowId.Empty,
    val columnId: ColumnId = ColumnId.Empty,
    val attachmentId: AttachmentId? = null,
    val typeOptions: ColumnTypeOptions? = null,
    val pagesContext: ApiPagesContext? = null,
) {
    /**
     * Set once at construction: true only when a pagesContext was supplied, so the default null
     * gives false.
     */
    val useNativeCellUpdater = pagesContext != null

    /**
     * Copies only the four ids as strings, so attachmentId, typeOptions and pagesContext are not
     * passed on.
     */
    fun getCellContext(): CellContext {
        return CellContext(
            applicationId = applicationId.stringValue,
            tableId = tableId.stringValue,
            rowId = rowId.stringValue,
            columnId = columnId.stringValue,
        )
    }
}
