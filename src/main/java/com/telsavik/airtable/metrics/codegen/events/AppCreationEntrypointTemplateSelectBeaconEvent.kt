/*
 * Holds the properties of a template-selection event and renders them as a map, in which pageType
 * and isFeaturedTemplate always appear and null optional values are dropped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** TemplateSelect: User selects a template. */
data class AppCreationEntrypointTemplateSelectBeaconEvent(
  val exploreApplicationId: String?,
  val isFeaturedTemplate: Boolean,
  val pageType: String,
  val teamPageType: String?,
  val origin: String?
) : BeaconEventProperties {
  /**
   * For example, with exploreApplicationId and teamPageType null and origin set, toMap returns
   * three keys: isFeaturedTemplate, pageType and origin.
   */
  override val optionalFields: List<String> = listOf("exploreApplicationId", "teamPageType", "origin")
  override val canonicalEventName: String = "appCreationEntrypoint.template.select"

  /** Optional fields without a value are left out. */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "isFeaturedTemplate" to isFeaturedTemplate,
    "pageType" to pageType,
    "teamPageType" to teamPageType,
    "origin" to origin
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
