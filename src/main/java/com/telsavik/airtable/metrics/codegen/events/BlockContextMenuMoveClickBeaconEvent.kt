/*
 * Bundles the identifiers of a context-menu move click with a fixed event name, and converts the
 * identifiers to a map on request.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockContextMenuMoveClickBeaconEvent(val blockId: String, val blockInstallationId: String, val applicationId: String) : BeaconEventProperties {
  override val canonicalEventName: String = "block.contextMenu.move.click"

  /**
   * This builds a new map on every call, and each key equals its property's name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "blockId" to blockId, "blockInstallationId" to blockInstallationId, "applicationId" to applicationId)

}
