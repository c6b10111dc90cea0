package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when user clicks a template on the template or build-from-scratch step of the ai-field builder
 *
 * @property columnIdIfExists The column id of the ai field being configured, if one exists
 * @property step Which step of the ai-field builder the click was on (used to disambiguate the templateOrScratch step) (e.g. "templateOrScratch")
 * @property asyncTextTemplateNameOrNullIfCustom Which template was clicked by the human-assigned template name (e.g. "Classifier") or "insta-fill" if it is the build from scratch option
 * @property asyncTextColumnDependencyIds List of what column ids the ai field depends on
 * @property asyncTextConfiguredTemplateSettingNames List of what settings have been configured (e.g [name, instruction, etc...]).
 * @property asyncTextModel Which model is selected on the ai field
 * @property asyncTextTemperature What temperature is selected on the ai field
 * @property asyncTextGenerationMode What generation mode is selected on the ai field (e.g. "immediate" or "lazy")
 */
data class AiFieldBuilderTemplateOrScratchStepTemplateClickBeaconEvent(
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
   * This event name differs from the sibling template-step event only by its path, so it must stay
   * exactly as written for the two clicks to be counted apart.
   */
  override val canonicalEventName: String = "aiField.builder.templateOrScratchStep.template.click"

  /**
   * Each entry must match a key in toMap exactly. If "step" were renamed in one place only, a null
   * step would be kept in the map instead of dropped.
   */
  override val optionalFields: List<String> = listOf("step")

  override fun toMap(): Map<String, Any?> {
    // Every key repeats its property name.
    val properties: Map<String, Any?> = mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "step" to step,
      "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
      "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
      "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
      "asyncTextModel" to asyncTextModel,
      "asyncTextTemperature" to asyncTextTemperature,
      "asyncTextGenerationMode" to asyncTextGenerationMode,
    )

    // An entry is dropped only when its value is null and its key is listed as optional. Only step
    // is nullable, so a null step gives 7 keys and a non-null one gives 8.
    return properties.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
