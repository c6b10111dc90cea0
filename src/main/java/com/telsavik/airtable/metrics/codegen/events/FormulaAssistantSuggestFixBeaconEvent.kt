/*
 * Defines the formulaAssistant.suggestFix beacon event, which carries two Boolean properties,
 * didError and wasRetried.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormulaAssistantSuggestFixBeaconEvent(
    public val didError: Boolean,
    public val wasRetried: Boolean,
) : BeaconEventProperties {
    public override val canonicalEventName: String = "formulaAssistant.suggestFix"

    /**
     * Both flags are always present in the map, keyed by their property names; neither can be
     * dropped.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "didError" to didError,
        "wasRetried" to wasRetried,
    )
}
