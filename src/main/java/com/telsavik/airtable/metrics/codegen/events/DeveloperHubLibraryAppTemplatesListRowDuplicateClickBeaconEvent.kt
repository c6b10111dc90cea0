/*
 * Names a click on a row's duplicate control, carrying the row's packageId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class DeveloperHubLibraryAppTemplatesListRowDuplicateClickBeaconEvent(
  public val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.row.duplicate.click"

  /**
   * No optional fields exist here, so the single packageId entry is always present.
   */
  override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
