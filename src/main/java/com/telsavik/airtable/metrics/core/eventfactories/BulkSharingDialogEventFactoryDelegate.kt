package com.telsavik.airtable.metrics.core.eventfactories

import com.telsavik.airtable.core.lib.basevalues.AirtableUserId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.metrics.core.AndroidEvent

/**
 * Factory delegate for bulk-sharing dialog analytics events.
 *
 * The workspace and application IDs are passed on as the event's
 * [AirtableModelContext].
 */
interface BulkSharingDialogEventFactoryDelegate {
  /**
   * Records which source opened the dialog; both IDs go into the model context, not the event
   * data.
   */
  fun createBulkSharingDialogOpenEvent(
    workspaceId: WorkspaceId,
    applicationId: ApplicationId,
    userId: AirtableUserId,
    dialogSource: String,
  ): AndroidEvent
}
