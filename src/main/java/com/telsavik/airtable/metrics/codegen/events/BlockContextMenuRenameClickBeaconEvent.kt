/*
 * Represents a context-menu rename click as three identifiers and a fixed event name, with a map
 * of those identifiers keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuRenameClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.rename.click"

  /**
   * The event name is not placed in this map, which holds only the three identifiers.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
