/*
 * Holds the import source type plus the optional origin and AI-import flag of one
 * appCreationEntrypoint.import.page.option.select event and maps them by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Appcreation entrypoint import page option select event
 */
data class AppCreationEntrypointImportPageOptionSelectBeaconEvent(
  val importSourceType: String,
  val origin: String?,
  val isAiImportEnabled: Boolean?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "appCreationEntrypoint.import.page.option.select"

  override val optionalFields: List<String> = listOf("origin", "isAiImportEnabled")

  override fun toMap(): Map<String, Any?> {
    // Only null optional values are dropped, so isAiImportEnabled = false stays, while a null one
    // with a set origin leaves two keys.
    return mapOf(
      "importSourceType" to importSourceType,
      "origin" to origin,
      "isAiImportEnabled" to isAiImportEnabled,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
