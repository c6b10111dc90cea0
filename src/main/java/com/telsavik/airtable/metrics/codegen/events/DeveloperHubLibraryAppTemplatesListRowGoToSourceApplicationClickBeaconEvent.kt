/*
 * Names a click that goes from a row to its source application, reporting that row's packageId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class DeveloperHubLibraryAppTemplatesListRowGoToSourceApplicationClickBeaconEvent(
  public val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.appTemplates.list.row.goToSourceApplication.click"

  /**
   * The map holds exactly one entry, keyed by the same name as the property.
   */
  override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
