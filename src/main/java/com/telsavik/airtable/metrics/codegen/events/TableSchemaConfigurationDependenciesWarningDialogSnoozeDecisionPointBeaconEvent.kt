/*
 * Wraps a snooze flag, a count of columns being managed and an optional duration string as a
 * beacon event for the dependencies warning dialog's snooze decision point.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSchemaConfigurationDependenciesWarningDialogSnoozeDecisionPointBeaconEvent(
    val isWarningSnoozed: Boolean,
    val numberOfColumnsBeingManaged: Long,
    val duration: String?
) : BeaconEventProperties {

    override val optionalFields: List<String> = listOf(
        "duration",
    )

    override val canonicalEventName: String = "table.schemaConfiguration.dependenciesWarningDialog.snoozeDecisionPoint"

    override fun toMap(): Map<String, Any?> {
        // Include all fields, then filter out null optional fields
        val baseMap = mapOf(
    "isWarningSnoozed" to isWarningSnoozed,
    "numberOfColumnsBeingManaged" to numberOfColumnsBeingManaged,
    "duration" to duration
        )
        // A null duration is removed, leaving two entries, and the other two fields are
        // non-nullable, so they always stay.
        return baseMap.filterNot { it.value == null && it.key in optionalFields }
    }
}
