/*
 * Presenter for the month overview; it reports day taps through a settable listener and can jump
 * to today or clear the selected day.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.Presenter
import java.time.LocalDate

private const val DEBOUNCE_TIMEOUT_MILLIS = 500L
private const val YEAR_PADDING = 30L

interface CalendarOverviewPresenter : Presenter<CalendarOverviewViewContract> {
    var datePressedListener: ((LocalDate) -> Unit)?
    fun navigateToToday()
    fun clearActiveSelection()
}
