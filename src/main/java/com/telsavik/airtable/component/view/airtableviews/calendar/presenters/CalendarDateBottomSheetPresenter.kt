/*
 * Presenter for the per-day bottom sheet: callers ask it to show a date's events and can listen
 * for the sheet being dismissed.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.Presenter
import java.time.LocalDate

interface CalendarDateBottomSheetPresenter: Presenter<CalendarDateBottomSheetViewContract> {
    fun interface PopoverDismissedListener {
        fun onPopoverDismissed()
    }

    var popoverDismissedListener: PopoverDismissedListener?
    fun showEventsForDate(date: LocalDate)
}
