/*
 * Holds the three identifiers for a context-menu duplicate click under a fixed event name, and
 * exposes the identifiers as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuDuplicateClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  /**
   * This is declared in the class body, not the constructor, so the data class's equals and copy
   * ignore it.
   */
  override val canonicalEventName: String = "block.contextMenu.duplicate.click"

  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
