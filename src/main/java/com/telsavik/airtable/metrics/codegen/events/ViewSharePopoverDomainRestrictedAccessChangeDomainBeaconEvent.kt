/*
 * Packs viewType and an optional entrypoint for a fixed event name into a property map, and toMap
 * leaves entrypoint out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * generated beacon wrapper for view.share.popover.domainRestrictedAccess.changeDomain
 */
public data class ViewSharePopoverDomainRestrictedAccessChangeDomainBeaconEvent(
  val viewType: String,
  val entrypoint: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("entrypoint")

  override val canonicalEventName: String = "view.share.popover.domainRestrictedAccess.changeDomain"

  override fun toMap(): Map<String, Any?> {
    // Both keys go in first; the filter then removes entries that are null and listed in
    // optionalFields.
    val raw = mapOf(
      "viewType" to viewType,
      "entrypoint" to entrypoint
    )

    // Optional fields without a value are left out
    return raw.filter { it.value != null || it.key !in optionalFields }
  }
}
