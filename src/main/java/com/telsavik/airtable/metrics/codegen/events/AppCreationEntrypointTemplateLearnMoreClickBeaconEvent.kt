package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** TemplateLearnMoreClick: User clicks learn more on a template. */
data class AppCreationEntrypointTemplateLearnMoreClickBeaconEvent(
  val exploreApplicationId: String?,
  val isFeaturedTemplate: Boolean,
  val origin: String?
) : BeaconEventProperties {
  /**
   * Both nullable fields are listed, so with both null the map holds only isFeaturedTemplate.
   */
  override val optionalFields: List<String> = listOf("exploreApplicationId", "origin")
  /**
   * Only this name tells this event apart from the template create event, which has the same
   * fields.
   */
  override val canonicalEventName: String = "appCreationEntrypoint.template.learnMore.click"

  /** Optional fields without a value are left out. */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "isFeaturedTemplate" to isFeaturedTemplate,
    "origin" to origin
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
