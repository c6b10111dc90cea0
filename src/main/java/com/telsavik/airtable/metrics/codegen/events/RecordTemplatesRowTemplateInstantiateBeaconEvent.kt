/*
 * Holds the properties of a row template instantiate event and flattens them into a map, dropping
 * origin when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateInstantiateBeaconEvent(
  val isApply: Boolean,
  val origin: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("origin")

  override val canonicalEventName: String = "recordTemplates.rowTemplate.instantiate"

  override fun toMap(): Map<String, Any?> =
    buildMap {
      val fields = mapOf(
        "isApply" to isApply,
        "origin" to origin,
      )
      for ((key, value) in fields) {
        // Only origin can be skipped, so a null origin yields a one-key map holding isApply.
        if (value == null && key in optionalFields) continue
        put(key, value)
      }
    }
}
