/*
 * Carries the properties of the aiField.builder.viewStep.editButton.click beacon event and turns
 * them into a name-to-value map with toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderViewStepEditButtonClickBeaconEvent(
     val columnIdIfExists: String
    , val step: String?
    , val asyncTextTemplateNameOrNullIfCustom: String
    , val asyncTextColumnDependencyIds: List<String>
    , val asyncTextConfiguredTemplateSettingNames: List<String>
    , val asyncTextModel: String
    , val asyncTextTemperature: Long
    , val asyncTextGenerationMode: String
) : BeaconEventProperties {
    /**
     * Keys listed here are left out of toMap's result when their value is null; step is the only
     * nullable property, so no other key can be removed.
     */
    override val optionalFields: List<String> = listOf("step")
    override val canonicalEventName: String = "aiField.builder.viewStep.editButton.click"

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
            // Both conditions must hold: a non-optional key with a null value would stay, and an
            // optional key with a value stays too; step = null yields seven entries.
            !(it.value == null && this.optionalFields.contains(it.key))
        }
    }
}
