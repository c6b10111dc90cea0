/*
 * Turns the closing of a record detail view into a two-entry map of rowId and
 * isForeignRecordDetailView. No property is nullable, so toMap applies no filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordDetailViewCloseBeaconEvent(
  val rowId: String,
  val isForeignRecordDetailView: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "record.detailView.close"

  override fun toMap(): Map<String, Any?> = buildMap {
    put("rowId", rowId)
    put("isForeignRecordDetailView", isForeignRecordDetailView)
  }
}
