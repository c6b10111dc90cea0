package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated beacon event.
 */
data class AiFieldBuilderTemplateOrScratchStepScratchClickBeaconEvent(
  val columnIdIfExists: String,
  val step: String?,
  val asyncTextTemplateNameOrNullIfCustom: String,
  val asyncTextColumnDependencyIds: List<String>,
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  val asyncTextModel: String,
  val asyncTextTemperature: Long,
  val asyncTextGenerationMode: String
) : BeaconEventProperties {
  /**
   * Each instance reports under this single name; the click details travel only in the property
   * map.
   */
  override val canonicalEventName: String = "aiField.builder.templateOrScratchStep.scratch.click"
  /**
   * Only "step" is nullable here, so a null step is the only way a key can be left out; the other
   * seven keys always appear.
   */
  override val optionalFields: List<String> = listOf("step")

  /**
   * Converts this event to a Map for serialization.
   * 
   * Optional fields with null values are omitted from the resulting map.
   * Required fields are always included even if null.
   */
  override fun toMap(): Map<String, Any?> {
    // Keys mirror the property names exactly and keep this order. Lists are placed in the map as
    // they are, not joined into strings, and the temperature stays a Long.
    val allProperties = mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "step" to step,
      "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
      "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
      "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
      "asyncTextModel" to asyncTextModel,
      "asyncTextTemperature" to asyncTextTemperature,
      "asyncTextGenerationMode" to asyncTextGenerationMode
    )
    
    // Filter, preserving order, omitting null values for optional fields
    return allProperties.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
