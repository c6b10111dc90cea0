/*
 * Holds a required viewType and a nullable entrypoint under a fixed event name; toMap returns
 * both, minus entrypoint when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.disableLink.click
 */
public data class ViewSharePopoverDisableLinkClickBeaconEvent(
  val viewType: String,
  val entrypoint: String?,
) : BeaconEventProperties {
  /**
   * toMap drops the keys named here when their value is null, so entrypoint = null gives a map
   * with only viewType.
   */
  override val optionalFields: List<String> = listOf("entrypoint")

  override val canonicalEventName: String = "view.share.popover.disableLink.click"

  override fun toMap(): Map<String, Any?> {
    val raw = mapOf(
      "viewType" to viewType,
      "entrypoint" to entrypoint
    )

    // Optional fields without a value are left out
    return raw.filter { it.value != null || it.key !in optionalFields }
  }
}
