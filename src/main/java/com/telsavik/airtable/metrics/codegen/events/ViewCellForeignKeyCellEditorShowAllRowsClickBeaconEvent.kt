/*
 * Records a show-all-rows click in the linked-record cell editor, with the cell context type and
 * how many records are linked.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewCellForeignKeyCellEditorShowAllRowsClickBeaconEvent(
  val cellContextType: String,
  val numLinkedRecords: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "view.cell.foreignKeyCellEditor.showAllRows.click"

  /**
   * Mixing String and Long values makes this a Map of Any, with the count boxed.
   */
  override fun toMap() = mapOf(
    "cellContextType" to cellContextType,
    "numLinkedRecords" to numLinkedRecords,
  )
}
