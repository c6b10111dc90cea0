/*
 * Holds the chosen option and optional origin of one
 * appCreationEntrypoint.fromScratch.page.option.select event and maps them by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Appcreation entrypoint fromScratch page option select event
 */
data class AppCreationEntrypointFromScratchPageOptionSelectBeaconEvent(
  val option: String,
  val origin: String?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "appCreationEntrypoint.fromScratch.page.option.select"

  override val optionalFields: List<String> = listOf("origin")

  override fun toMap(): Map<String, Any?> {
    // With a null origin the map holds only the option key; otherwise it has both.
    return mapOf(
      "option" to option,
      "origin" to origin,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
