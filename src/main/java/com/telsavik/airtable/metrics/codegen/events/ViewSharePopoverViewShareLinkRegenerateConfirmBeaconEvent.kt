package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User confirms view share link regeneration
 */
public data class ViewSharePopoverViewShareLinkRegenerateConfirmBeaconEvent(
  public val viewType: String,
  public val entrypoint: String?,
) : BeaconEventProperties {
  /**
   * This list drives the filter in toMap, so a field named here is dropped whenever it is null.
   */
  public override val optionalFields: List<String> = listOf(
    "entrypoint",
  )

  /**
   * Confirm and prompt differ only by this name, because both carry identical fields.
   */
  public override val canonicalEventName: String = "view.share.popover.viewShareLink.regenerate.confirm"

  // Optional fields without a value are left out
  public override fun toMap(): Map<String, Any?> = mapOf(
    "viewType" to viewType,
    "entrypoint" to entrypoint,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
