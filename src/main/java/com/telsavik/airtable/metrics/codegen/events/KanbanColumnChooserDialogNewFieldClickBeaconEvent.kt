package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when a new field is created from the column chooser; the count is a Long, so it is never
 * truncated to Int.
 */
public data class KanbanColumnChooserDialogNewFieldClickBeaconEvent(
    /**
     *  What type of field is getting created
     */
    public val newFieldType: String,
    /**
     *  Number of fields in the table that could be used as a Kanban grouping column
     */
    public val numPossibleGroupingColumns: Long,
    /**
     *  Whether the dialog was opened manually
     */
    public val wasOpenedManually: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.columnChooserDialog.newField.click"

    /**
     * Keys must match the property names exactly, since these strings are what reach the logged
     * payload.
     */
    public override fun toMap(): Map<String, Any> = mapOf("newFieldType" to newFieldType,
        "numPossibleGroupingColumns" to numPossibleGroupingColumns,
        "wasOpenedManually" to wasOpenedManually)
}
