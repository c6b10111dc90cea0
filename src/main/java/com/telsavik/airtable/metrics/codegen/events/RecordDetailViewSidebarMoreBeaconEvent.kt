/*
 * Records the sidebar "more" action for one row, with the foreign-detail-view flag. toMap always
 * returns exactly these two entries under the fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Auto-generated beacon event data class for 'record.detailView.sidebar.more'
 */
data class RecordDetailViewSidebarMoreBeaconEvent(
    val rowId: String,
    val isForeignRecordDetailView: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "record.detailView.sidebar.more"

    override fun toMap(): Map<String, Any> =
        mapOf(
            "rowId" to rowId,
            "isForeignRecordDetailView" to isForeignRecordDetailView,
        )
}
