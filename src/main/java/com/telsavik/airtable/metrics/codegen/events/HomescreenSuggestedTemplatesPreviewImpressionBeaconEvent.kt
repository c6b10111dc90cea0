/*
 * Holds the two string properties of one analytics event and exposes them, with a fixed event
 * name, through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * homescreen viewed a preview for a suggested template
 */
data class HomescreenSuggestedTemplatesPreviewImpressionBeaconEvent(
  val exploreApplicationId: String,
  val templateName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "homescreen.suggestedTemplates.preview.impression"

  /**
   * Always yields exactly two entries, keyed by the property names.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "templateName" to templateName,
  )
}
