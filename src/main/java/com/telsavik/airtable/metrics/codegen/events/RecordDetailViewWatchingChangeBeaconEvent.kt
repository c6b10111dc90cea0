/*
 * Reports a change in the watching notification level on a record detail view. The three required
 * values always reach the map. isInterfacesContext is removed by the filter in toMap when it is
 * null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Auto-generated beacon event data class for 'record.detailView.watching.change'
 */
data class RecordDetailViewWatchingChangeBeaconEvent(
    val rowId: String,
    val isForeignRecordDetailView: Boolean,
    val notificationLevel: String,
    val isInterfacesContext: Boolean?,
) : BeaconEventProperties {
    /**
     * This must name the toMap key exactly, or a null isInterfacesContext would be kept as a null
     * entry instead of being dropped.
     */
    override val optionalFields: List<String> = listOf("isInterfacesContext")

    override val canonicalEventName: String = "record.detailView.watching.change"

    // Optional fields without a value are left out of the map
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "rowId" to rowId,
            "isForeignRecordDetailView" to isForeignRecordDetailView,
            "notificationLevel" to notificationLevel,
            "isInterfacesContext" to isInterfacesContext,
        ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
