/*
 * Builds the event recorded when the bulk-sharing dialog opens. Only the dialog source goes into
 * EventData, while the workspace and application IDs form the AirtableModelContext passed to the
 * inherited createEvent.
 */
package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext
import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.core.EventFactory

/**
 * Plugin bridge for creating bulk-sharing dialog analytics events on Android.
 *
 * Maps shared EventData types to shared [EventFactory].
 */
object BulkSharingDialogEventFactoryPlugin : BulkSharingDialogEventFactoryDelegate, EventFactory {
  /**
   * dialogSource is passed through unchanged. The row, column and page fields of the context are
   * not set.
   */
  override fun createBulkSharingDialogOpenEvent(
    workspaceId: WorkspaceId,
    applicationId: ApplicationId,
    userId: AirtableUserId,
    dialogSource: String,
  ): AndroidEvent = createEvent(
    eventData = EventData.BulkSharingDialogOpenEventData(
      dialogSource,
    ),
    userId = userId.value,
    context = AirtableModelContext(
      workspaceId = workspaceId,
      applicationId = applicationId,
    ),
  )
}
