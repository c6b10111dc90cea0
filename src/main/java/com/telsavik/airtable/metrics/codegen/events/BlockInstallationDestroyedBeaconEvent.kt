/*
 * Describes the block installation destroyed beacon event: three required ID strings, its fixed
 * event name, and their map form.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationDestroyedBeaconEvent(
    val workspaceId: String,
    val applicationId: String,
    val blockInstallationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.destroyed"

  /**
   * Map keys match the property names exactly.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "blockInstallationId" to blockInstallationId,
  )
}
