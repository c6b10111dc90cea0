/*
 * Describes a settings click in a block's context menu as a beacon event carrying three string
 * ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockContextMenuSettingsClickBeaconEvent(
  val blockId: String,
  val blockInstallationId: String,
  val applicationId: String,
): BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.settings.click"
  override fun toMap(): Map<String, Any?> {
    // Keys match the property names, and every value here is a non-null String.
    return mapOf("blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)
  }
}
