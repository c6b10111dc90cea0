/*
 * Holds the property values for one beacon event and flattens them into a map. The ten constructor
 * values form the payload, and canonicalEventName gives the event its name. toMap builds a map
 * keyed by the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderConfigStepTemplateToggleSectionBeaconEvent(
    val columnIdIfExists: String,
    val step: String?,
    val asyncTextTemplateNameOrNullIfCustom: String,
    val asyncTextColumnDependencyIds: List<String>,
    val asyncTextConfiguredTemplateSettingNames: List<String>,
    val asyncTextModel: String,
    val asyncTextTemperature: Long,
    val asyncTextGenerationMode: String,
    val sectionName: String,
    val isExpanded: Boolean,
) : BeaconEventProperties {
    /**
     * Only "step" is listed here, and it is the only nullable field. So when step is null, toMap
     * returns nine entries instead of ten, and a non-null step stays in the map.
     */
    override val optionalFields: List<String> = listOf("step")

    /**
     * This is declared in the class body rather than the constructor, so the data class's equals,
     * hashCode and copy ignore it.
     */
    override val canonicalEventName: String = "aiField.builder.configStep.template.toggleSection"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "columnIdIfExists" to columnIdIfExists,
            "step" to step,
            "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
            "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
            "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
            "asyncTextModel" to asyncTextModel,
            "asyncTextTemperature" to asyncTextTemperature,
            "asyncTextGenerationMode" to asyncTextGenerationMode,
            "sectionName" to sectionName,
            "isExpanded" to isExpanded,
        ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
