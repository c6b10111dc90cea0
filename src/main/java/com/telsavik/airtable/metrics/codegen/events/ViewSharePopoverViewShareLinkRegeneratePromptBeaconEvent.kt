package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * App prompts the user to confirm view share link regeneration
 */
public data class ViewSharePopoverViewShareLinkRegeneratePromptBeaconEvent(
  public val viewType: String,
  public val entrypoint: String?,
) : BeaconEventProperties {
  /**
   * A null entrypoint is omitted from the map. A non-optional key would stay in even with a null
   * value.
   */
  public override val optionalFields: List<String> = listOf(
    "entrypoint",
  )

  /**
   * This name shares the regenerate prefix with confirm, so the two can be paired by name.
   */
  public override val canonicalEventName: String = "view.share.popover.viewShareLink.regenerate.prompt"

  // Optional fields without a value are left out
  public override fun toMap(): Map<String, Any?> = mapOf(
    "viewType" to viewType,
    "entrypoint" to entrypoint,
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
