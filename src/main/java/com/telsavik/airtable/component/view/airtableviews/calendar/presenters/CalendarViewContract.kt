/*
 * Calls the calendar presenter makes on its view: switching between month and schedule pages,
 * opening a record and detaching.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.core.lib.basevalues.TableId

interface CalendarViewContract: View {
    fun detach()
    fun showCalendar()
    fun showSchedule()
    fun showRecord(rowId: String, tableId: TableId)
}
