/*
 * Describes a beacon event with a required viewType and a nullable entrypoint under one fixed
 * name, and toMap exposes them as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.domainRestrictedAccess.remove
 */
public data class ViewSharePopoverDomainRestrictedAccessRemoveBeaconEvent(
  val viewType: String,
  val entrypoint: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("entrypoint")

  override val canonicalEventName: String = "view.share.popover.domainRestrictedAccess.remove"

  /**
   * Returns {viewType=x} when entrypoint is null, or else {viewType=x, entrypoint=y}.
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
