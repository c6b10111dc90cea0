/*
 * Carries one page bundle id for a share beacon event under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** uib.interface.share */
data class UibInterfaceShareBeaconEvent(
  val pageBundleId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.interface.share"

  /**
   * Returns a one-entry map keyed by the property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "pageBundleId" to this.pageBundleId,
  )
}
