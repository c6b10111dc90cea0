/*
 * Names the confirm click in the component delete flow, reporting the packageId being deleted.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class DeveloperHubLibraryComponentsDeleteConfirmClickBeaconEvent(
  public val packageId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "developerHub.library.components.delete.confirm.click"

  /**
   * The map has exactly one entry because packageId is the only property.
   */
  override fun toMap(): Map<String, Any?> = mapOf("packageId" to packageId)
}
