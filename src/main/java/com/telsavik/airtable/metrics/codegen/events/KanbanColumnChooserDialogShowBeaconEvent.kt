package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Shares numPossibleGroupingColumns and wasOpenedManually with the new-field click so the two
 * events can be joined on them.
 */
public data class KanbanColumnChooserDialogShowBeaconEvent(
    /**
     *  Number of fields in the table that could be used as a Kanban grouping column
     */
    public val numPossibleGroupingColumns: Long,
    /**
     *  Whether the dialog was opened manually
     */
    public val wasOpenedManually: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.columnChooserDialog.show"

    /**
     * Map keys mirror the constructor property names; all values are non-null, matching
     * Map<String, Any>.
     */
    public override fun toMap(): Map<String, Any> = mapOf("numPossibleGroupingColumns" to numPossibleGroupingColumns,
        "wasOpenedManually" to wasOpenedManually)
}
