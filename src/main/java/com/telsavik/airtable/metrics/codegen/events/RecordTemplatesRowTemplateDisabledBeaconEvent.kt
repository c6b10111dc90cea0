/*
 * Holds the properties of a row template disabled event and flattens them into the map the
 * BeaconEventProperties contract exposes, under its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordTemplatesRowTemplateDisabledBeaconEvent(
  val rowTemplateId: String,
  val reason: String,
  val origin: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("origin")

  override val canonicalEventName: String = "recordTemplates.rowTemplate.disabled"

  override fun toMap(): Map<String, Any?> =
    buildMap {
      val fields = mapOf(
        "rowTemplateId" to rowTemplateId,
        "reason" to reason,
        "origin" to origin,
      )
      for ((key, value) in fields) {
        // A null origin is skipped, so the map then holds two keys instead of three.
        if (value == null && key in optionalFields) continue
        put(key, value)
      }
    }
}
