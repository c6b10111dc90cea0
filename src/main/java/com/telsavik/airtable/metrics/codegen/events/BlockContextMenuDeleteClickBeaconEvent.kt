/*
 * Records a click on the delete entry of a block's context menu, with the same three ids as the
 * about click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockContextMenuDeleteClickBeaconEvent(
  val blockId: String,
  val blockInstallationId: String,
  val applicationId: String,
) : BeaconEventProperties {
  /**
   * Only the delete.click ending sets this event apart from the about click.
   */
  override val canonicalEventName: String = "block.contextMenu.delete.click"
  
  override fun toMap(): Map<String, Any> = mapOf(
    "blockId" to blockId,
    "blockInstallationId" to blockInstallationId,
    "applicationId" to applicationId,
  )
}
