/*
 * Describes one analytics event, fired when an AI field builder settings step sets a provider, as
 * nine named properties that include the current async text settings. toMap turns these properties
 * into a map keyed by the same names. optionalFields decides which null values that map leaves
 * out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepSettingsProviderSetBeaconEvent(
  val columnIdIfExists: String,
  val step: String?,
  val asyncTextTemplateNameOrNullIfCustom: String,
  val asyncTextColumnDependencyIds: List<String>,
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  val asyncTextModel: String,
  val asyncTextTemperature: Long,
  val asyncTextGenerationMode: String,
  val provider: String,
) : BeaconEventProperties {
  /**
   * Fixed dotted event name shared by every instance; only this and the provider field set this
   * event apart from the temperature event.
   */
  override val canonicalEventName = "aiField.builder.viewStep.settings.provider.set"
  /**
   * Only step is nullable, so it is the only key toMap can drop; with step = null the map holds
   * eight entries, otherwise nine.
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
    "provider" to this.provider,
  ).filterNot { it.value == null && this.optionalFields.contains(it.key) }
}
