/*
 * Operations the per-day bottom sheet view offers its presenter: listing a date's schedule items,
 * reporting and ending its visibility, opening a record and toggling the add-record control.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData
import com.telsavik.airtable.core.lib.basevalues.TableId
import java.time.LocalDate

interface CalendarDateBottomSheetViewContract: View {
    fun showEvents(events: List<ScheduleItemData>, date: LocalDate, hasViewCreatePermission: Boolean)
    val isViewShown: Boolean
    fun dismissView()

    fun showRecord(rowId: String, tableId: TableId)
    fun setAddRecordVisibility(isVisible: Boolean)
}
