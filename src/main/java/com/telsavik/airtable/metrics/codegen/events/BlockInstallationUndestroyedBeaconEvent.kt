/*
 * Describes one blockInstallation.undestroyed event as three string identifiers, and exposes them
 * as a fixed event name plus a key-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlockInstallationUndestroyedBeaconEvent(
  val workspaceId: String,
  val applicationId: String,
  val blockInstallationId: String,
) : BeaconEventProperties {
  /**
   * Because it is declared in the class body, it stays out of equals, hashCode, toString and copy.
   */
  override val canonicalEventName: String = "blockInstallation.undestroyed"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "blockInstallationId" to blockInstallationId,
  )
}
