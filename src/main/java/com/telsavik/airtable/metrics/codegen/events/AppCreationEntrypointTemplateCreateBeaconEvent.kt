/*
 * Holds the properties of a template-creation event and renders them as a map keyed by property
 * name, dropping each optional key whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** TemplateCreate: User creates from a template. */
data class AppCreationEntrypointTemplateCreateBeaconEvent(
  val exploreApplicationId: String?,
  val isFeaturedTemplate: Boolean,
  val origin: String?
) : BeaconEventProperties {
  /**
   * Entries must match the toMap keys exactly, or a null value for a misspelled name would stay in
   * the map.
   */
  override val optionalFields: List<String> = listOf("exploreApplicationId", "origin")
  override val canonicalEventName: String = "appCreationEntrypoint.template.create"

  /** Optional fields without a value are left out. */
  override fun toMap(): Map<String, Any?> = mapOf(
    "exploreApplicationId" to exploreApplicationId,
    "isFeaturedTemplate" to isFeaturedTemplate,
    "origin" to origin
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
