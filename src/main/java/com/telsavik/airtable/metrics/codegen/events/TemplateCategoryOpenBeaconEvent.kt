package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TemplateCategoryOpenBeaconEvent(
  /** The category of templates to show */
  val categoryName: String?,
  /** The slug of the category of templates to show */
  val categorySlug: String?,
  val applicationCount: Long?,
) : BeaconEventProperties {
  /**
   * Fields that are optional on this event. Null values for these keys are left out of [toMap].
   */
  override val optionalFields: List<String> = listOf("categoryName", "categorySlug", "applicationCount")

  /**
   * The event name is matched as an exact string, so renaming it splits the metrics history.
   */
  override val canonicalEventName: String = "template.category.open"

  /**
   * An absent key here means null, for example a null slug drops "categorySlug" and leaves two
   * entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "categoryName" to categoryName,
    "categorySlug" to categorySlug,
    "applicationCount" to applicationCount,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
