/*
 * Beacon event for feedback on the formula assistant, carrying whether that feedback was positive.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FormulaAssistantFeedbackBeaconEvent(
    /**
     * Whether or not the feedback is positive.
     */
    val isPositiveFeedback: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "formulaAssistant.feedback"

    /**
     * The flag is non-null, so the map always has exactly one entry.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "isPositiveFeedback" to isPositiveFeedback,
    )
}
