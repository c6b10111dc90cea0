/*
 * Builds the analytics event for an attempted AI field generation. The typed IDs and the column
 * type are turned into the plain values that EventData.AiFieldGenerateAttemptEventData takes. The
 * row, column, page and application IDs go into an AirtableModelContext, and both are handed to
 * the inherited createEvent. The object keeps no state, so calls need no set order.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext
import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory
import com.telsavik.airtable.model.lib.api.ColumnType

/**
 * Plugin bridge for AI field generation events.
 */
object AiEventFactoryPlugin : AiEventFactoryDelegate, EventFactory {
  override fun aiFieldGenerateAttempt(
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
  ): AndroidEvent {
    // Arguments are positional, so they must follow the constructor's order. The row count is
    // widened to Long, and the dependency column IDs are unwrapped to their raw values, e.g. three
    // rows becomes 3L.
    val eventData = EventData.AiFieldGenerateAttemptEventData(
      columnId.value,
      columnType.serializedName,
      numRows.toLong(),
      origin.value,
      textColumnDependencyIds.map { it.value },
      emptyList(),
    )

    // The column ID appears here as well as in the event data, and pageId or pageBundleId may be
    // null.
    val context = AirtableModelContext(
      applicationId = applicationId,
      rowId = rowId,
      columnId = columnId,
      pageBundleId = pageBundleId,
      pageId = pageId,
    )

    return createEvent(
      eventData = eventData,
      userId = userId.value,
      context = context,
    )
  }
}
