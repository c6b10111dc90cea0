/*
 * Turns a comment focus in a record detail view into a three-entry map keyed by property name. All
 * three properties are non-null, so toMap always returns every key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class RecordDetailViewCommentFocusBeaconEvent(
  val rowId: String,
  val origin: String,
  val isForeignRecordDetailView: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "record.detailView.comment.focus"

  override fun toMap(): Map<String, Any?> = buildMap {
    put("rowId", rowId)
    put("origin", origin)
    put("isForeignRecordDetailView", isForeignRecordDetailView)
  }
}
