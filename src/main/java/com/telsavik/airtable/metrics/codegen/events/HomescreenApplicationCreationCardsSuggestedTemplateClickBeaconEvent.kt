/*
 * Records a suggested-template click with the template's id and name, both required non-null
 * strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenApplicationCreationCardsSuggestedTemplateClickBeaconEvent(
  val exploreApplicationId: String,
  val templateName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.applicationCreationCards.suggestedTemplate.click"

  /**
   * Map keys mirror the property names, so both values always appear in the returned map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "templateName" to templateName,
  )
}
