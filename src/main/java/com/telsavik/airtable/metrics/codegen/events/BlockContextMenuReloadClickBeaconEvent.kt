/*
 * Describes a context-menu reload click as three identifiers plus a constant event name, and toMap
 * flattens the identifiers into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuReloadClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  /**
   * This is left out of toString and hashCode because it is declared outside the constructor.
   */
  override val canonicalEventName: String = "block.contextMenu.reload.click"

  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
