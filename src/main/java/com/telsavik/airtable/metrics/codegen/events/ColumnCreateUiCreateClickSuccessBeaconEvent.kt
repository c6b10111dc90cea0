/*
 * Builds the property record for a successful create click in the column-creation UI. It holds the
 * same fields as the cancel event, plus the new columnId, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ColumnCreateUiCreateClickSuccessBeaconEvent(
    val selectedColumnType: String,
    val eligibleForeignKeyColumnsForLookupAndRollupCount: Long,
    val hasDefaultValue: Boolean,
    val failedSaveAttemptCount: Long,
    val origin: String,
    val columnId: String,
    val usedPromptAssistant: Boolean,
): BeaconEventProperties {
    override val canonicalEventName: String = "column.create.ui.create.click.success"

    /**
     * Each key spells its property name exactly, so the string and the property must be renamed
     * together; columnId sits between origin and usedPromptAssistant.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "selectedColumnType" to selectedColumnType,
        "eligibleForeignKeyColumnsForLookupAndRollupCount" to eligibleForeignKeyColumnsForLookupAndRollupCount,
        "hasDefaultValue" to hasDefaultValue,
        "failedSaveAttemptCount" to failedSaveAttemptCount,
        "origin" to origin,
        "columnId" to columnId,
        "usedPromptAssistant" to usedPromptAssistant,
    )
}
