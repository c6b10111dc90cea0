/*
 * Describes a change to a column's display type in the migration wizard as a beacon event, with
 * sheet and column indexes and elapsed seconds, and turns it into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MigrationWizardColumnTypeUpdateBeaconEvent(
    public val displayType: String,
    public val formerDisplayType: String,
    public val sheetIndex: Long,
    public val columnIndex: Long,
    public val secondsElapsed: Long,
    public val isUndo: Boolean?,
) : BeaconEventProperties {
    /**
     * Naming isUndo here lets toMap drop it when null, giving five keys. A false value is kept,
     * giving six, so the unchecked cast holds.
     */
    public override val optionalFields: List<String> = listOf("isUndo")

    public override val canonicalEventName: String = "migrationWizard.column.type.update"

    // Only optional fields can be null, and null optional fields are dropped here.
    @Suppress("UNCHECKED_CAST")
    public override fun toMap(): Map<String, Any> = mapOf(
        "displayType" to displayType,
        "formerDisplayType" to formerDisplayType,
        "sheetIndex" to sheetIndex,
        "columnIndex" to columnIndex,
        "secondsElapsed" to secondsElapsed,
        "isUndo" to isUndo,
    ).filter { it.value != null || it.key !in optionalFields } as Map<String, Any>
}
