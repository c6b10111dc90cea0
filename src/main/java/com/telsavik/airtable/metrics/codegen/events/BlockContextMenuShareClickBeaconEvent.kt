/*
 * Describes a share click in a block's context menu as a beacon event carrying three string ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockContextMenuShareClickBeaconEvent(
  val blockId: String,
  val blockInstallationId: String,
  val applicationId: String,
): BeaconEventProperties {
  /**
   * This name is the only difference from the settings click event, whose payload keys are the
   * same.
   */
  override val canonicalEventName: String = "block.contextMenu.share.click"
  override fun toMap(): Map<String, Any?> {
    return mapOf("blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)
  }
}
