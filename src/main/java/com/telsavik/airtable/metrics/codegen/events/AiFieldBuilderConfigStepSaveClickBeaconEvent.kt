/*
 * Describes one save click in the builder config step along with its async text settings, and
 * toMap turns them into a property map that can omit the nullable step key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderConfigStepSaveClickBeaconEvent(
    val columnIdIfExists: String,
    val step: String?,
    val asyncTextTemplateNameOrNullIfCustom: String,
    val asyncTextColumnDependencyIds: List<String>,
    val asyncTextConfiguredTemplateSettingNames: List<String>,
    val asyncTextModel: String,
    val asyncTextTemperature: Long,
    val asyncTextGenerationMode: String
) : BeaconEventProperties {
    /**
     * Keys named here may be dropped by the filter in toMap, while every other key passes whatever
     * its value, so step = null yields seven entries and a set step yields all eight.
     */
    override val optionalFields: List<String> = listOf("step")

    override val canonicalEventName: String = "aiField.builder.configStep.save.click"

    // Optional fields without a value are left out of the map.
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnIdIfExists" to columnIdIfExists,
        "step" to step,
        "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
        "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
        "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
        "asyncTextModel" to asyncTextModel,
        "asyncTextTemperature" to asyncTextTemperature,
        "asyncTextGenerationMode" to asyncTextGenerationMode
    ).filter { entry -> entry.value != null || !optionalFields.contains(entry.key) }
}
