/*
 * Records a cell being expanded, locating the cell by row and column ids and noting which
 * interface element triggered it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewCellExpandBeaconEvent(
    /** Which interface element originated this event? */
    val origin: String,
    val rowId: String,
    val columnId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.cell.expand"

    /**
     * mapOf keeps insertion order, so entries come out as origin, rowId, columnId.
     */
    override fun toMap() =
        mapOf(
            "origin" to origin,
            "rowId" to rowId,
            "columnId" to columnId,
        )
}
