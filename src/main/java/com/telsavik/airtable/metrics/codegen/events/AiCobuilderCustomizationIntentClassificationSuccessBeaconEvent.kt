/*
 * Describes a successful intent classification during cobuilder customization as a beacon event
 * with a fixed canonical name and a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationIntentClassificationSuccessBeaconEvent(
    val classifiedCobuilderCustomizationContext: String?, 
    val action: String, 
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("classifiedCobuilderCustomizationContext")

  override val canonicalEventName: String = "ai.cobuilderCustomization.intentClassification.success"

  override fun toMap(): Map<String, Any?> =
      mapOf(
              "classifiedCobuilderCustomizationContext" to classifiedCobuilderCustomizationContext, 
              "action" to action, 
          )
          .filterNot { (key, value) -> optionalFields.contains(key) && value == null }
}
