/*
 * Carries up to nine optional ids for where an event took place; every field defaults to null, so
 * callers set only the ids they know, and data class equality compares all nine.
 */
package com.telsavik.airtable.android.core.lib.utils

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * The model ids an event happened in; an id the event has no part in stays null.
 */
data class AirtableModelContext(
    val workspaceId: WorkspaceId? = null,
    val applicationId: ApplicationId? = null,
    val tableId: TableId? = null,
    val viewId: ViewId? = null,
    val viewSectionId: ViewSectionId? = null,
    val columnId: ColumnId? = null,
    val rowId: RowId? = null,
    val pageBundleId: PageBundleId? = null,
    val pageId: PageId? = null,
) {
    companion object {
        /**
         * Sets only six ids, leaving viewSectionId, pageBundleId and pageId null, and takes rowId
         * before columnId, unlike the constructor; for example create(tableId = t, rowId = r)
         * yields a context with just those two set.
         */
        fun create(
            workspaceId: WorkspaceId? = null,
            applicationId: ApplicationId? = null,
            tableId: TableId? = null,
            viewId: ViewId? = null,
            rowId: RowId? = null,
            columnId: ColumnId? = null,
        ) = AirtableModelContext(
            workspaceId = workspaceId,
            applicationId = applicationId,
            tableId = tableId,
            viewId = viewId,
            rowId = rowId,
            columnId = columnId,
        )
    }
}
