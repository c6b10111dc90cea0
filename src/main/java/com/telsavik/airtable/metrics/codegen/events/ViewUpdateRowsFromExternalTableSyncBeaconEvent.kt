package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Stats about an external table sync
 *
 * viewId: view id
 *
 * rowsCreated: number of rows created during external table sync
 *
 * rowsDestroyed: number of rows destroyed during external table sync
 *
 * rowsUndestroyed: number of rows undestroyed during external table sync
 *
 * cellsUpdated: number of cells updated during external table sync
 */
data class ViewUpdateRowsFromExternalTableSyncBeaconEvent(
  val viewId: String,
  val rowsCreated: Long,
  val rowsDestroyed: Long,
  val rowsUndestroyed: Long,
  val cellsUpdated: Long
) : BeaconEventProperties {

    /**
     * The count properties are Long, and toMap puts them in the map as Long values.
     */
    override val canonicalEventName: String = "view.updateRowsFromExternalTableSync"

    override fun toMap(): Map<String, Any?> {
      // All five entries are always sent, since none of the properties is nullable.
      val props : Map<String, Any?> = mapOf(
        "viewId" to viewId,
        "rowsCreated" to rowsCreated,
        "rowsDestroyed" to rowsDestroyed,
        "rowsUndestroyed" to rowsUndestroyed,
        "cellsUpdated" to cellsUpdated,
      )
      return props
    }

}
