/*
 * Holds the properties of one aiField.builder.viewStep.settings.optimizeModel.set event, which
 * ends with aliasModelType. toMap turns them into a map keyed by the property names. The first
 * eight fields match the model.set event. step is the only nullable property, and it is the only
 * name listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties for: aiField.builder.viewStep.settings.optimizeModel.set
 * 
 * Emitted when the alias model type is set in the AI field builder view settings.
 */
data class AiFieldBuilderViewStepSettingsOptimizeModelSetBeaconEvent(
    val columnIdIfExists: String,
    val step: String?,
    val asyncTextTemplateNameOrNullIfCustom: String,
    val asyncTextColumnDependencyIds: List<String>,
    val asyncTextConfiguredTemplateSettingNames: List<String>,
    val asyncTextModel: String,
    val asyncTextTemperature: Long,
    val asyncTextGenerationMode: String,
    val aliasModelType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.viewStep.settings.optimizeModel.set"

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
            "aliasModelType" to aliasModelType,
        )
        // Filtering null values leaves out "step" when it is null and keeps every other key, empty
        // lists included. For example, step = "x" gives all nine entries, and step = null gives
        // eight.
        return allFields.filterValues { it != null }
    }
}
