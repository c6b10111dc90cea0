package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for the aiField builder internet access setting event. Each constructor property is
 * sent under a map key of the same name, so a new property needs a matching toMap entry.
 */
data class AiFieldBuilderViewStepSettingsInternetAccessSetBeaconEvent(
  val columnIdIfExists: String,
  
  val step: String?,
  
  /** If null, then it is a custom prompt.*/
  val asyncTextTemplateNameOrNullIfCustom: String,
  
  /** List of columnIds that the prompt references.*/
  val asyncTextColumnDependencyIds: List<String>,
  
  /** List of airtable template setting names.*/
  val asyncTextConfiguredTemplateSettingNames: List<String>,
  
  val asyncTextModel: String,
  
  val asyncTextTemperature: Long,
  
  val asyncTextGenerationMode: String,
  
  val isInternetEnabled: Boolean,
  
) : BeaconEventProperties {

  /**
   * Only a null step is dropped from the map. All other keys are always present because their
   * types are non-nullable.
   */
  override val optionalFields: List<String> = listOf("step")

  /**
   * Sent as the event's name, so changing it records the event under a different name.
   */
  override val canonicalEventName = "aiField.builder.viewStep.settings.internetAccess.set"

  // Optional fields are left out when they have no value.
  override fun toMap(): Map<String, Any?> = mapOf(
    "columnIdIfExists" to columnIdIfExists,
    "step" to step,
    "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
    "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
    "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
    "asyncTextModel" to asyncTextModel,
    "asyncTextTemperature" to asyncTextTemperature,
    "asyncTextGenerationMode" to asyncTextGenerationMode,
    "isInternetEnabled" to isInternetEnabled
  ).filterNot { entry -> entry.value == null && entry.key in optionalFields }

}
