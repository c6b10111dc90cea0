/*
 * Builds the payload for an application color update whose single property, the enterprise color
 * id, may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationColorUpdateBeaconEvent(
  val enterpriseColorId: String?
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("enterpriseColorId")
  override val canonicalEventName: String = "application.color.update"

  override fun toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    run {
      val values = mapOf("enterpriseColorId" to enterpriseColorId)
      for ((key, value) in values) {
        // With enterpriseColorId null, the only key is skipped, so toMap returns an empty map
        // instead of one holding a null.
        if (value == null && optionalFields.contains(key)) continue
        map[key] = value
      }
    }
    return map
  }
}
