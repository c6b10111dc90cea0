/*
 * Describes the aiField.builder.viewStep.customPrompt.modified beacon event as a data class and
 * flattens its properties into a map keyed by each property's own name through toMap. Only step is
 * nullable and listed in optionalFields, so it is the one key that can go missing from the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepCustomPromptModifiedBeaconEvent(
     val columnIdIfExists: String
    , val step: String?
    , val asyncTextTemplateNameOrNullIfCustom: String
    , val asyncTextColumnDependencyIds: List<String>
    , val asyncTextConfiguredTemplateSettingNames: List<String>
    , val asyncTextModel: String
    , val asyncTextTemperature: Long
    , val asyncTextGenerationMode: String
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("step")
    override val canonicalEventName: String = "aiField.builder.viewStep.customPrompt.modified"

    override fun toMap(): Map<String, Any?> {
        val map = mapOf<String, Any?>(
            "columnIdIfExists" to this.columnIdIfExists,
            "step" to this.step,
            "asyncTextTemplateNameOrNullIfCustom" to this.asyncTextTemplateNameOrNullIfCustom,
            "asyncTextColumnDependencyIds" to this.asyncTextColumnDependencyIds,
            "asyncTextConfiguredTemplateSettingNames" to this.asyncTextConfiguredTemplateSettingNames,
            "asyncTextModel" to this.asyncTextModel,
            "asyncTextTemperature" to this.asyncTextTemperature,
            "asyncTextGenerationMode" to this.asyncTextGenerationMode,
        )
        return map.filter {
            // An entry is dropped only when its value is null and its key is optional; with step =
            // null the result has seven entries, and with step = "x" it keeps all eight.
            !(it.value == null && this.optionalFields.contains(it.key))
        }
    }
}
