/*
 * Holds the properties of one aiField.builder.viewStep.settings.model.set event and turns them
 * into a map keyed by the property names. The event name and the optional-field list are fixed on
 * every instance. toMap drops null values, so the step key shows up only when step is set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for: aiField.builder.viewStep.settings.model.set
 * 
 * Emitted when the model is set in the AI field builder view settings.
 */
data class AiFieldBuilderViewStepSettingsModelSetBeaconEvent(
    val columnIdIfExists: String,
    val step: String?,
    val asyncTextTemplateNameOrNullIfCustom: String,
    val asyncTextColumnDependencyIds: List<String>,
    val asyncTextConfiguredTemplateSettingNames: List<String>,
    val asyncTextModel: String,
    val asyncTextTemperature: Long,
    val asyncTextGenerationMode: String,
    val model: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.viewStep.settings.model.set"

    override val optionalFields: List<String> = listOf("step")

    override fun toMap(): Map<String, Any?> {
        val allFields = mapOf(
            "columnIdIfExists" to columnIdIfExists,
            "step" to step,
            "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
            "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
            "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
            "asyncTextModel" to asyncTextModel,
            "asyncTextTemperature" to asyncTextTemperature,
            "asyncTextGenerationMode" to asyncTextGenerationMode,
            "model" to model,
        )
        // Only step is nullable, so it is the only key that can drop out. Empty lists stay in the
        // map because they are not null. For example, step = null gives an eight-entry map.
        return allFields.filterValues { it != null }
    }
}
