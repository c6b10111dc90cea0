/*
 * Describes a toggle-enabled click in a block's context menu, with a flag for whether it enabled
 * plus three ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockContextMenuToggleEnabledClickBeaconEvent(
  val didEnable: Boolean,
  val blockId: String,
  val blockInstallationId: String,
  val applicationId: String,
): BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.toggleEnabled.click"
  override fun toMap(): Map<String, Any?> {
    // didEnable stays a Boolean rather than a string, so the map holds four entries of mixed
    // types.
    return mapOf("didEnable" to didEnable, "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)
  }
}
