/*
 * Carries one beacon event whose toMap builds a map of all eight constructor values, then drops
 * any key listed in optionalFields whose value is null, so only step can disappear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderBackButtonClickBeaconEvent(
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
   * Lists the keys that toMap may drop when null; step is the only nullable property, so adding
   * another key here would change nothing.
   */
  override val optionalFields: List<String> = listOf("step")
  override val canonicalEventName: String = "aiField.builder.backButton.click"
  /**
   * Values are typed Any? because step may be null; for example, step = null gives seven entries,
   * while step = "x" gives all eight.
   */
  override fun toMap(): Map<String, Any?> {
    val map: Map<String, Any?> = mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "step" to step,
      "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
      "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
      "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
      "asyncTextModel" to asyncTextModel,
      "asyncTextTemperature" to asyncTextTemperature,
      "asyncTextGenerationMode" to asyncTextGenerationMode,
    )
    // Leave out optional fields that have no value.
    return map.filterNot { (key, value) -> value == null && key in optionalFields }
  }
}
