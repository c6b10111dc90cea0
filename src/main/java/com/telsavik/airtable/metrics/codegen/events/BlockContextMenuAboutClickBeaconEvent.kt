/*
 * Records a click on the about entry of a block's context menu, naming the block, its installation
 * and its application.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockContextMenuAboutClickBeaconEvent(
  val blockId: String,
  val blockInstallationId: String,
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.about.click"
  
  /**
   * As a data class, two events with equal ids compare equal, though each call here builds a new
   * map.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "blockId" to blockId,
    "blockInstallationId" to blockInstallationId,
    "applicationId" to applicationId,
  )
}
