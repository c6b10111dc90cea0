/*
 * Names a click on a row's collaborators control and reports the row's packageId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class DeveloperHubLibraryAppTemplatesListRowCollaboratorsClickBeaconEvent(
  public val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.row.collaborators.click"

  /**
   * packageId cannot be null, so the map always holds exactly this one entry.
   */
  override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
