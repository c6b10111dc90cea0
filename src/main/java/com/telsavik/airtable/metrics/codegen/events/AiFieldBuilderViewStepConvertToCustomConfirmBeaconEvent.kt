/*
 * Carries the properties of the convertToCustom confirm beacon event; toMap builds a map keyed by
 * property name and removes null entries whose keys appear in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepConvertToCustomConfirmBeaconEvent(
  val columnIdIfExists: String,
  val step: String?,
  val asyncTextTemplateNameOrNullIfCustom: String,
  val asyncTextColumnDependencyIds: List<String>,
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  val asyncTextModel: String,
  val asyncTextTemperature: Long,
  val asyncTextGenerationMode: String,
) : BeaconEventProperties {
  /**
   * Listing step here lets a null step be left out of the map, since step is the only property
   * typed as nullable.
   */
  override val optionalFields: List<String> = listOf("step")
  override val canonicalEventName = "aiField.builder.viewStep.convertToCustom.confirm"

  /**
   * For example, step = "x" yields eight entries, while step = null yields seven, the step key
   * being filtered out rather than sent with null.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "step" to step,
      "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
      "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
      "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
      "asyncTextModel" to asyncTextModel,
      "asyncTextTemperature" to asyncTextTemperature,
      "asyncTextGenerationMode" to asyncTextGenerationMode,
    )
    .filterNot { (key, value) -> value == null && optionalFields.contains(key) }
  }
}
