package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event.
 */
data class AiFieldBuilderStepOpenBeaconEvent(
  val step: String?,
  val columnIdIfExists: String
) : BeaconEventProperties {
  /**
   * The event name is a fixed string shared by every instance, so all open events are grouped
   * under it regardless of step or column.
   */
  override val canonicalEventName: String = "aiField.builder.step.open"
  /**
   * Only "step" may be dropped; the filter matches on these exact strings, so they must equal the
   * map keys below.
   */
  override val optionalFields: List<String> = listOf("step")

  /**
   * Converts this event to a Map for serialization.
   * 
   * Optional fields with null values are omitted from the resulting map.
   * Required fields are always included even if null.
   */
  override fun toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so serialized keys appear in this order, e.g. step before
    // columnIdIfExists.
    val allProperties = mapOf(
      "step" to step,
      "columnIdIfExists" to columnIdIfExists
    )
    
    // Filter, preserving order, omitting null values for optional fields
    return allProperties.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
