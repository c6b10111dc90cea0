/*
 * Packs the block, installation and application identifiers of an edit-description click, with its
 * constant event name, into a string-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuEditDescriptionClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  /**
   * This is not a constructor property, so data-class equality and hashCode ignore it.
   */
  override val canonicalEventName: String = "block.contextMenu.editDescription.click"

  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
