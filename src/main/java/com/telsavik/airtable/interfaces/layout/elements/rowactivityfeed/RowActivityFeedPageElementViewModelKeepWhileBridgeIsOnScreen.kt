/*
 * Collects the plugin's comment events for one application, table and row and passes each to
 * handleCommentEvent, suspending until the stream ends or the caller is cancelled.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId

private suspend fun RowActivityFeedPageElementViewModel.keepWhileBridgeIsOnScreen(
    applicationId: ApplicationId,
    rowId: RowId,
    tableId: TableId,
) {
    rowActivityFeedPresenterInteropPlugin
        .streamCommentEvents(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
        )
        .collect(::handleCommentEvent)
}
