package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for one formula assistant call, recording the error and retry flags together.
 */
data class FormulaAssistantAssistBeaconEvent(
    /**
     * Whether or not the assist call led to an error.
     */
    val didError: Boolean,

    /**
     * Whether or not the assist call was retried.
     */
    val wasRetried: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "formulaAssistant.assist"

    /**
     * Both flags are required, so the map always holds exactly two entries.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "didError" to didError,
        "wasRetried" to wasRetried,
    )
}
