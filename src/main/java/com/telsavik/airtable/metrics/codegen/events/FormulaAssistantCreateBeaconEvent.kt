/*
 * Beacon event for a formula assistant create, recording whether the formula was manually edited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class FormulaAssistantCreateBeaconEvent(
    /**
     * Whether or not the formula was manually edited.
     */
    val wasManuallyEdited: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "formulaAssistant.create"

    /**
     * The flag is non-null, so the map always has exactly one entry.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "wasManuallyEdited" to wasManuallyEdited,
    )
}
