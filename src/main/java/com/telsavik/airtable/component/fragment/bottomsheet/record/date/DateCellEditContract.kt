/*
 * Defines the two-way contract for the date sheet: the view holds a listener, draws a Calendar and
 * dismisses with an undo action, while the listener receives user actions.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import java.util.Calendar

interface DateCellEditContract : View {
    var actionsListener: ActionsListener?
    fun dismiss(undoableAction: UndoableAction)
    fun setDate(calendar: Calendar)

    interface ActionsListener {
        fun setNow()
        fun clearDate()
        // monthOfYear is zero-based, exactly as DatePicker reports it.
        fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int)
        fun setTime(hourOfDay: Int, minute: Int)
        fun resetDateToCellValue()
    }
}
