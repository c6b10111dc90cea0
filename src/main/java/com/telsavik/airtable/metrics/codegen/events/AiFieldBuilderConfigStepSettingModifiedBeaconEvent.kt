package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// GENERATED FILE, DO NOT EDIT MANUALLY

/**
 * Event for when a setting of the AI field builder configuration is modified.
 */
public data class AiFieldBuilderConfigStepSettingModifiedBeaconEvent(
  /**
   * The id of the column, if the field already exists.
   */
  val columnIdIfExists: String,
  /**
   * What step of the builder are we in?
   */
  val step: String?,
  /**
   * The name of the selected template.
   */
  val asyncTextTemplateNameOrNullIfCustom: String,
  /**
   * The column dependency IDs configured for the prompt.
   */
  val asyncTextColumnDependencyIds: List<String>,
  /**
   * The names of the template settings configured by the user.
   */
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  /**
   * The configured model.
   */
  val asyncTextModel: String,
  /**
   * The temperature configured for the prompt.
   */
  val asyncTextTemperature: Long,
  /**
   * The configured generation mode.
   */
  val asyncTextGenerationMode: String,
  /**
   * name of the setting
   */
  val settingName: String,
) : BeaconEventProperties {
  public override val optionalFields: List<String> = listOf("step")

  // Optional fields without a value are left out of the map.
  public override fun toMap(): Map<String, Any?> = mapOf(
    "columnIdIfExists" to columnIdIfExists,
    "step" to step,
    "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
    "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
    "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
    "asyncTextModel" to asyncTextModel,
    "asyncTextTemperature" to asyncTextTemperature,
    "asyncTextGenerationMode" to asyncTextGenerationMode,
    "settingName" to settingName,
  ).filterNot { it.value == null && it.key in optionalFields }

  public override val canonicalEventName: String = "aiField.builder.configStep.setting.modified"
}
