/*
 * Carries the properties of the convertToCustom click beacon event and turns them into a
 * name-to-value map through toMap, which uses optionalFields to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepConvertToCustomClickBeaconEvent(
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
   * Only keys listed here may be dropped when null; step is the only nullable property, so it is
   * the only entry that can go missing.
   */
  override val optionalFields: List<String> = listOf("step")
  override val canonicalEventName = "aiField.builder.viewStep.convertToCustom.click"

  /**
   * With step = null the map has seven entries and no step key; with any non-null step it has all
   * eight.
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
