package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user deletes an interface
 *
 * @param pageBundleId The id of the interface for which to track this event.
 */
public data class UibInterfaceDeleteBeaconEvent(
  val pageBundleId: String,
) : BeaconEventProperties {
  /**
   * Dotted event name for deleting an interface, keyed only by pageBundleId.
   */
  override val canonicalEventName: String = "uib.interface.delete"

  /**
   * Sends just the deleted interface's id.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "pageBundleId" to pageBundleId,
  )
}
