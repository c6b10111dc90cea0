/*
 * Carries the properties of one template-click analytics event and turns them into a key/value map
 * under a fixed event name, per the BeaconEventProperties contract. The fields match the
 * persona-click event except that templateName takes the place of personaName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderTemplateStepTemplateClickBeaconEvent(
    public val columnIdIfExists: String,
    public val step: String?,
    public val asyncTextTemplateNameOrNullIfCustom: String,
    public val asyncTextColumnDependencyIds: List<String>,
    public val asyncTextConfiguredTemplateSettingNames: List<String>,
    public val asyncTextModel: String,
    public val asyncTextTemperature: Long,
    public val asyncTextGenerationMode: String,
    public val templateName: String,
): BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.templateStep.template.click"
    /**
     * Naming "step" here marks it as the one key that toMap may omit.
     */
    override val optionalFields: List<String> = listOf("step")

    override fun toMap(): Map<String, Any?> {
        // An entry is removed only if its value is null and its key appears in optionalFields. No
        // other field can be null, so only step ever drops out. Example: step = null gives eight
        // entries, and any non-null step gives nine.
        return mapOf(
            "columnIdIfExists" to columnIdIfExists,
            "step" to step,
            "asyncTextTemplateNameOrNullIfCustom" to asyncTextTemplateNameOrNullIfCustom,
            "asyncTextColumnDependencyIds" to asyncTextColumnDependencyIds,
            "asyncTextConfiguredTemplateSettingNames" to asyncTextConfiguredTemplateSettingNames,
            "asyncTextModel" to asyncTextModel,
            "asyncTextTemperature" to asyncTextTemperature,
            "asyncTextGenerationMode" to asyncTextGenerationMode,
            "templateName" to templateName,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
