/*
 * Holds one feedback event's five properties and builds a name-keyed map of them for the fixed
 * event name; the planning intents list is the one property allowed to be absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationFeedbackBeaconEvent(
  val cobuilderCustomizationContext: String,
  val cobuilderLoggedIntent: String,
  val cobuilderLoggedIntentsIfPlanning: List<String>?,
  val isIteration: Boolean,
  val isPositiveFeedback: Boolean,
) : BeaconEventProperties {

  override val optionalFields: List<String> = listOf(
    "cobuilderLoggedIntentsIfPlanning",
  )

  override val canonicalEventName: String = "ai.cobuilderCustomization.feedback"

  override fun toMap(): Map<String, Any?> {
    val properties = mapOf(
      "cobuilderCustomizationContext" to cobuilderCustomizationContext,
      "cobuilderLoggedIntent" to cobuilderLoggedIntent,
      "cobuilderLoggedIntentsIfPlanning" to cobuilderLoggedIntentsIfPlanning,
      "isIteration" to isIteration,
      "isPositiveFeedback" to isPositiveFeedback,
    )

    // Drops only null optional entries: a null planning list gives four keys, while an empty list
    // still gives five.
    return properties.filter { (key, value) ->
      !(value == null && optionalFields.contains(key))
    }
  }
}
