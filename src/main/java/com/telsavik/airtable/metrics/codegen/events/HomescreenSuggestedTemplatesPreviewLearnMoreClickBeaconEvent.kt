/*
 * Models a learn-more click event with two string properties, reported under a fixed canonical
 * name through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen clicked to learn more about a suggested template
 */
data class HomescreenSuggestedTemplatesPreviewLearnMoreClickBeaconEvent(
  val exploreApplicationId: String,
  val templateName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.suggestedTemplates.preview.learnMore.click"

  /**
   * Nothing is filtered here, so both non-null values always appear, keyed by property name.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "templateName" to templateName,
  )
}
