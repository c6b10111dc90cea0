/*
 * Holds the properties of one persona-click analytics event and flattens them into a key/value map
 * under a fixed event name, per the BeaconEventProperties contract. Each constructor field becomes
 * one map entry keyed by its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderTemplateStepPersonaClickBeaconEvent(
    public val columnIdIfExists: String,
    public val step: String?,
    public val asyncTextTemplateNameOrNullIfCustom: String,
    public val asyncTextColumnDependencyIds: List<String>,
    public val asyncTextConfiguredTemplateSettingNames: List<String>,
    public val asyncTextModel: String,
    public val asyncTextTemperature: Long,
    public val asyncTextGenerationMode: String,
    public val personaName: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.templateStep.persona.click"
    /**
     * step is the only nullable field, and listing it here is what lets toMap leave it out when
     * null.
     */
    override val optionalFields: List<String> = listOf("step")

    override fun toMap(): Map<String, Any?> {
        // filterNot drops an entry only when its value is null and its key is in optionalFields,
        // so a null step is omitted while the eight other keys are always present. Example: step =
        // null yields eight entries, step = "a" yields nine.
        return mapOf(
            "columnIdIfExists" to columnIdIfExists,
            "step" to step,
            "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
            "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
            "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
            "asyncTextModel" to asyncTextModel,
            "asyncTextTemperature" to asyncTextTemperature,
            "asyncTextGenerationMode" to asyncTextGenerationMode,
            "personaName" to personaName,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
