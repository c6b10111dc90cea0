/*
 * Holds which metadata parts a row template update changed and flattens them into a map, where
 * either flag may be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateUpdateMetadataBeaconEvent(
  val updatedName: Boolean?,
  val updatedDescription: Boolean?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("updatedName", "updatedDescription")

  override val canonicalEventName: String = "recordTemplates.rowTemplate.updateMetadata"

  override fun toMap(): Map<String, Any?> =
    buildMap {
      val fields = mapOf(
        "updatedName" to updatedName,
        "updatedDescription" to updatedDescription,
      )
      for ((key, value) in fields) {
        // Both fields are optional, so with both null the result is an empty map, while a false
        // flag is still kept.
        if (value == null && key in optionalFields) continue
        put(key, value)
      }
    }
}
