/*
 * A sync state manager that also applies calendar date-column range change events.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent

interface CalendarViewSyncStateManager : SyncStateManager {
	fun handleDateColumnRangesUpdate(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent)
}
