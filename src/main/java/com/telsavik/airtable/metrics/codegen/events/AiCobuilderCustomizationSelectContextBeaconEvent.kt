/*
 * Records which customization context was selected, as a beacon event with one required property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCobuilderCustomizationSelectContextBeaconEvent(
    val cobuilderCustomizationContext: String, 
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.cobuilderCustomization.selectContext"

  /**
   * No filtering is applied: the one key is always present and its value is non-null by type.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
          "cobuilderCustomizationContext" to cobuilderCustomizationContext, 
          )
}
