/*
 * Holds a required snooze flag and an optional duration string, and turns them into a map in which
 * only the duration key can be missing.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Properties that are part of the BeaconEvent for "view.filter.automationDependencyWarning.snoozeDecisionPoint"
 */
public data class ViewFilterAutomationDependencyWarningSnoozeDecisionPointBeaconEvent(
    val isWarningSnoozed: Boolean,
    val duration: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("duration")
    override val canonicalEventName: String = "view.filter.automationDependencyWarning.snoozeDecisionPoint"
    /**
     * For example, isWarningSnoozed=false with a null duration gives the one-entry map
     * {isWarningSnoozed=false}.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isWarningSnoozed" to isWarningSnoozed,
        "duration" to duration,
    ).filterNot { it.value == null && it.key in optionalFields }
}
