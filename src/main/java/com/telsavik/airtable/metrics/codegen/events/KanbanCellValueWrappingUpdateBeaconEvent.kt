package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class KanbanCellValueWrappingUpdateBeaconEvent(
    /**
     *  Whether cell values in Kanban view are wrapping or truncating. True corresponds to wrapping
     */
    public val enabled: Boolean,
) : BeaconEventProperties {
    /**
     * The dotted name is the key the event is logged under; changing it splits the event's
     * history.
     */
    override val canonicalEventName: String get() = "kanban.cellValueWrapping.update"

    /**
     * Only key sent; the value is true when wrapping is on and false when values truncate.
     */
    public override fun toMap(): Map<String, Any> = mapOf("enabled" to enabled)
}
