/*
 * Pairs a required viewType with a nullable entrypoint for a fixed event name, and toMap flattens
 * them into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.enableLink.click
 */
public data class ViewSharePopoverEnableLinkClickBeaconEvent(
  val viewType: String,
  val entrypoint: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("entrypoint")

  override val canonicalEventName: String = "view.share.popover.enableLink.click"

  /**
   * The filter keeps an entry unless its value is null and its key appears in optionalFields.
   */
  override fun toMap(): Map<String, Any?> {
    val raw = mapOf(
      "viewType" to viewType,
      "entrypoint" to entrypoint
    )

    // Optional fields without a value are left out
    return raw.filter { it.value != null || it.key !in optionalFields }
  }
}
