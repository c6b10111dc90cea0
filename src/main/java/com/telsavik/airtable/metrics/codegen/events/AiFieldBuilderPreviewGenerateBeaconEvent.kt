/*
 * Has the same shape as the section-toggle event, minus sectionName and isExpanded. The eight
 * constructor values form the payload, canonicalEventName labels it, and toMap builds the keyed
 * map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderPreviewGenerateBeaconEvent(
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
     * When step is null, the map keeps the other seven keys. filterNot drops a key only when its
     * value is null and the key is listed here.
     */
    override val optionalFields: List<String> = listOf("step")

    /**
     * As a body property, this is not part of equals, hashCode or copy.
     */
    override val canonicalEventName: String = "aiField.builder.preview.generate"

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
        ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
