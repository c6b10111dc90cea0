/*
 * Records which column type was clicked among the checklist presets and returns it through toMap
 * as a single entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistPresetColumnClickBeaconEvent(
    val columnType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingChecklist.presetColumn.click"

    override fun toMap(): Map<String, Any> = mapOf(
        "columnType" to columnType,
    )
}
