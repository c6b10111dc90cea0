package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.model.lib.api.ColumnType

/**
 * Factory delegate for AI field generation events.
 */
interface AiEventFactoryDelegate {
  /** Creates an event when the user attempts an AI generation for a column. */
  fun aiFieldGenerateAttempt(
    userId: AirtableUserId,
    rowId: RowId,
    columnId: ColumnId,
    columnType: ColumnType,
    numRows: Int,
    origin: EventData.AiFieldGenerateAttemptEventData.AiFieldGenerateAttemptOrigin,
    applicationId: ApplicationId,
    pageId: PageId?,
    pageBundleId: PageBundleId?,
    textColumnDependencyIds: List<ColumnId>,
  ): AndroidEvent
}
