/*
 * Holds the page type, optional origin and elapsed seconds of one
 * appCreationEntrypoint.dialog.close event and turns them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when an app creation entrypoint dialog closes.
 */
data class AppCreationEntrypointDialogCloseBeaconEvent(
  val pageType: String,
  val origin: String?,
  val secondsElapsed: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "appCreationEntrypoint.dialog.close"

  override val optionalFields: List<String> = listOf("origin")

  override fun toMap(): Map<String, Any?> {
    // A null origin is removed, leaving just pageType and secondsElapsed.
    return mapOf(
      "pageType" to pageType,
      "origin" to origin,
      "secondsElapsed" to secondsElapsed,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
