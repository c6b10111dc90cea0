/*
 * Holds the properties of a generation start event and maps them by property name under a fixed
 * event name; here the context may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationGenerationStartBeaconEvent(
  val cobuilderCustomizationContext: String?,
  val isIteration: Boolean,
) : BeaconEventProperties {

  override val optionalFields: List<String> = listOf(
    "cobuilderCustomizationContext",
  )

  override val canonicalEventName: String = "ai.cobuilderCustomization.generation.start"

  override fun toMap(): Map<String, Any?> {
    val properties = mapOf(
      "cobuilderCustomizationContext" to cobuilderCustomizationContext,
      "isIteration" to isIteration,
    )

    // A null context is dropped, leaving only isIteration in the map.
    return properties.filter { (key, value) ->
      !(value == null && optionalFields.contains(key))
    }
  }
}
