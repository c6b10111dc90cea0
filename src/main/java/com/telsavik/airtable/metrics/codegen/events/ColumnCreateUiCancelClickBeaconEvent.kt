/*
 * Builds the property record for the column-creation UI's cancel click. The event name is fixed,
 * and toMap turns each constructor value into a named entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnCreateUiCancelClickBeaconEvent(
    val selectedColumnType: String,
    val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
    val hasDefaultValue: Boolean,
    val failedSaveAttemptCount: Long,
    val origin: String,
    val usedPromptAssistant: Boolean,
): BeaconEventProperties {
    /**
     * Declared in the class body, so equals, hashCode and copy leave it out.
     */
    override val canonicalEventName: String = "column.create.ui.cancel.click"

    /**
     * mapOf keeps insertion order, so the entries follow the constructor order, with Long and
     * Boolean values boxed as Any.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "selectedColumnType" to selectedColumnType,
        "eligibleForeignKeyColumnsForLookupAndRollupCount" to eligibleForeignKeyColumnsForLookupAndRollupCount,
        "hasDefaultValue" to hasDefaultValue,
        "failedSaveAttemptCount" to failedSaveAttemptCount,
        "origin" to origin,
        "usedPromptAssistant" to usedPromptAssistant,
    )
}
