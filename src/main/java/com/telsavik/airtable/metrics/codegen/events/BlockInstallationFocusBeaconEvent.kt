/*
 * Describes the block installation focus beacon event, whose map leaves out either nullable field
 * when it is null instead of storing a null value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationFocusBeaconEvent(
    val blockId: String,
    val blockInstallationId: String,
    val blockSlug: String,
    val permissionLevel: String?,
    val runContext: String?,
    val blockInstallationType: String,
) : BeaconEventProperties {
  /**
   * Lists exactly the nullable properties that toMap may omit.
   */
  override val optionalFields: List<String> = listOf("permissionLevel", "runContext")

  override val canonicalEventName: String = "blockInstallation.focus"

  /**
   * buildMap keeps insertion order, so entries follow declaration order.
   */
  override fun toMap(): Map<String, Any?> = buildMap {
      put("blockId", blockId)
      put("blockInstallationId", blockInstallationId)
      put("blockSlug", blockSlug)
      if (permissionLevel != null) {
        put("permissionLevel", permissionLevel)
      }
      if (runContext != null) {
        put("runContext", runContext)
      }
      put("blockInstallationType", blockInstallationType)
  }
}
