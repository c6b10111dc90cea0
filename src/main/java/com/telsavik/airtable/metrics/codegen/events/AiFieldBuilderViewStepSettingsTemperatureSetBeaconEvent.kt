/*
 * Describes one analytics event, fired when an AI field builder settings step sets a temperature,
 * with the same async text properties as the provider event. toMap exposes the properties as a map
 * keyed by their names. optionalFields controls which null entries that map drops.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepSettingsTemperatureSetBeaconEvent(
  val columnIdIfExists: String,
  val step: String?,
  val asyncTextTemplateNameOrNullIfCustom: String,
  val asyncTextColumnDependencyIds: List<String>,
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  val asyncTextModel: String,
  val asyncTextTemperature: Long,
  val asyncTextGenerationMode: String,
  val temperature: Long,
) : BeaconEventProperties {
  /**
   * Fixed event name for every instance; it differs from the provider event only in its
   * temperature segment.
   */
  override val canonicalEventName = "aiField.builder.viewStep.settings.temperature.set"
  /**
   * Both temperature and asyncTextTemperature are Long and are passed through unchecked; step is
   * the only entry ever dropped, giving eight entries when it is null.
   */
  override val optionalFields = listOf("step")

  // Drops only entries that are both null and optional.
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIdIfExists" to this.columnIdIfExists,
    "step" to this.step,
    "asyncTextTemplateNameOrNullIfCustom" to this.asyncTextTemplateNameOrNullIfCustom,
    "asyncTextColumnDependencyIds" to this.asyncTextColumnDependencyIds,
    "asyncTextConfiguredTemplateSettingNames" to this.asyncTextConfiguredTemplateSettingNames,
    "asyncTextModel" to this.asyncTextModel,
    "asyncTextTemperature" to this.asyncTextTemperature,
    "asyncTextGenerationMode" to this.asyncTextGenerationMode,
    "temperature" to this.temperature,
  ).filterNot { it.value == null && this.optionalFields.contains(it.key) }
}
