/*
 * Records showing the sidebar for one row, with a flag for whether the detail view is foreign.
 * toMap always returns both values under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Auto-generated beacon event data class for 'record.detailView.sidebar.show'
 */
data class RecordDetailViewSidebarShowBeaconEvent(
    val rowId: String,
    val isForeignRecordDetailView: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "record.detailView.sidebar.show"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "rowId" to rowId,
            "isForeignRecordDetailView" to isForeignRecordDetailView,
        )
}
