package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * All three fields are non-null and always appear in the map, so every click event carries
 * category name, slug and source.
 */
data class TemplateCategoryClickBeaconEvent(
  /** The category of templates to show */
  val categoryName: String,
  /** The slug of the category of templates to show */
  val categorySlug: String,
  val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "template.category.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "categoryName" to categoryName,
    "categorySlug" to categorySlug,
    "source" to source,
  )
}
