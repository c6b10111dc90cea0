/*
 * Records the identifiers of a context-menu edit click with a constant event name, and turns them
 * into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuEditClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.edit.click"

  /**
   * mapOf keeps this key order when the map is iterated.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
