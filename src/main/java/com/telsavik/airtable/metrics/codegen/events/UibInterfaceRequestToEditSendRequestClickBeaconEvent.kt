/*
 * Carries a page bundle count and the current permission level for one beacon event under a fixed
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** uib.interface.requestToEdit.sendRequest.click */
data class UibInterfaceRequestToEditSendRequestClickBeaconEvent(
  val numPageBundles: Long,
  val currentPermissionLevel: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.interface.requestToEdit.sendRequest.click"

  /**
   * Both properties are non-null, so the map always holds exactly two entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "numPageBundles" to this.numPageBundles,
    "currentPermissionLevel" to this.currentPermissionLevel,
  )
}
