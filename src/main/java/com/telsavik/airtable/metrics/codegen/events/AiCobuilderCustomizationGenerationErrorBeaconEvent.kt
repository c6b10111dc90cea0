/*
 * Holds the properties of a generation error event and maps both, keyed by property name, under a
 * fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationGenerationErrorBeaconEvent(
  val cobuilderCustomizationContext: String,
  val isIteration: Boolean,
) : BeaconEventProperties {

  override val canonicalEventName: String = "ai.cobuilderCustomization.generation.error"

  override fun toMap(): Map<String, Any?> {
    val properties = mapOf(
      "cobuilderCustomizationContext" to cobuilderCustomizationContext,
      "isIteration" to isIteration,
    )

    // Both values are non-null, so no filtering is needed.
    return properties
  }
}
