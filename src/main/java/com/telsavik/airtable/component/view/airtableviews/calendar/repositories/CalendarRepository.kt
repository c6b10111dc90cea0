package com.telsavik.airtable.component.view.airtableviews.calendar.repositories

import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.DateRangeInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.model.lib.api.DateColumnRange

/**
 * Calendar data for the session's active view. Each method reads the view at call time, and when
 * there is no active view the lists are empty and the checks are false.
 */
interface CalendarRepository {
    /**
     * Returns the list of [DateRangeInfo] of the active view.
     */
    fun getDateRangeInfos(): List<DateRangeInfo>

    /**
     * Returns the list of [DateColumnRange] of the active view.
     */
    fun getDateColumnRanges(): List<DateColumnRange>

    /**
     * Returns the list of [EventInfo] that belong to a row given its row id.
     */
    fun getEventInfosForRow(rowId: String): List<EventInfo>

    /**
     * Returns the list of [EventInfo] that belong to the current view.
     */
    fun getEventInfoForCurrentView(): List<EventInfo>

    /**
     * Whether the view has filters or not.
     */
    fun viewHasFilters(): Boolean

    /**
     * Whether the active view has at least one date column range configured.
     */
    fun isViewConfigured(): Boolean
}
