/*
 * Names the record detail view watching open event and turns its row id and two flags into a
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * record.detailView.watching.open
 */
data class RecordDetailViewWatchingOpenBeaconEvent(
  val rowId: String,
  val isForeignRecordDetailView: Boolean,
  val isInterfacesContext: Boolean?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "record.detailView.watching.open"

  /**
   * Example: isInterfacesContext null yields a two-key map from toMap; false still yields three
   * keys.
   */
  override val optionalFields: List<String> = listOf("isInterfacesContext")

  // Optional fields are left out when they have no value.
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "rowId" to rowId,
      "isForeignRecordDetailView" to isForeignRecordDetailView,
      "isInterfacesContext" to isInterfacesContext,
    ).filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
}
