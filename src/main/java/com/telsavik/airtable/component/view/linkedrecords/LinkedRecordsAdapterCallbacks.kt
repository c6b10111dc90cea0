package com.telsavik.airtable.component.view.linkedrecords

import com.telsavik.airtable.model.lib.api.ForeignRecord

/**
 * Typically this should be business or app logic that is unique to the view
 * context that uses LinkedRecordsView, but that cannot be introduced to it
 * directly (e.g., activity.startActivity())
 */
interface LinkedRecordsAdapterCallbacks {
    /**
     * Starts linking a new foreign record from the current cell.
     */
    fun linkNewRecord()
    fun openLinkedRecord(record: ForeignRecord)
    /**
     * Decides whether delete affordances appear for existing links.
     */
    fun canDeleteRecordLink(): Boolean
    fun deleteRecordLink(record: ForeignRecord)
}
