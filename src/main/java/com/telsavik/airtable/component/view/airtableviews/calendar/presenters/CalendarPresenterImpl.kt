/*
 * Coordinates the calendar screen: it receives user actions from CalendarView and forwards them to
 * the month overview, schedule and per-day sheet presenters. Construction links the child
 * presenters, so an overview day tap opens the day sheet and closing the sheet clears the overview
 * selection. While attached, it keeps the host's search item hidden.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.activity.SearchProvider
import com.telsavik.airtable.component.view.airtableviews.calendar.di.CalendarSingleton
import com.telsavik.airtable.component.view.airtableviews.calendar.views.CalendarView
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.usersession.MobileSessionManager
import java.time.LocalDate
import java.util.function.Supplier
import javax.inject.Inject

@CalendarSingleton
class CalendarPresenterImpl @Inject constructor(
    private val calendarDateBottomSheetPresenter: CalendarDateBottomSheetPresenter,
    private val calendarOverviewPresenter: CalendarOverviewPresenter,
    private val schedulePresenter: SchedulePresenter,
    private val mobileSessionManager: MobileSessionManager,
    private val searchProviderSupplier: Supplier<SearchProvider>,
    private val viewEventLogger: AirtableViewEventLogger,
) : CalendarPresenter, CalendarView.ActionsListener {

    /**
     * Only a CalendarView gets this presenter as its actions listener; other contract
     * implementations and null just replace the stored view.
     */
    override var view: CalendarViewContract? = null
        set(value) {
            (value as? CalendarView)?.actionsListener = this
            field = value
        }

    init {
        calendarOverviewPresenter.datePressedListener = ::onDateClick
        calendarDateBottomSheetPresenter.popoverDismissedListener =
            CalendarDateBottomSheetPresenter.PopoverDismissedListener { onPopoverDismissed() }
    }

    override fun onAttach(view: CalendarViewContract) {
        super.onAttach(view)
        // Each call fetches from the supplier and does nothing when no search provider is present;
        // onDetach shows the item again.
        searchProviderSupplier.get()?.cancelSearch()
        searchProviderSupplier.get()?.hideSearchItem()
    }

    override fun onToggleToSchedule() {
        viewEventLogger.logCalendarDisplayModeUpdate("month", "day")
        view?.showSchedule()
    }

    override fun onToggleToCalendar() {
        viewEventLogger.logCalendarDisplayModeUpdate("day", "month")
        view?.showCalendar()
    }

    /**
     * Both pages move to today, so they show the same date.
     */
    override fun onTodayClick() {
        calendarOverviewPresenter.navigateToToday()
        schedulePresenter.navigateToToday()
    }

    override fun onDateClick(date: LocalDate) {
        calendarDateBottomSheetPresenter.showEventsForDate(date)
    }

    /**
     * Without an active table id the tap does nothing; otherwise the id is checked as a TableId
     * before the view opens the record.
     */
    override fun onRecordClick(rowId: String) {
        mobileSessionManager.activeTableId?.let { activeTableId ->
            view?.showRecord(rowId, activeTableId.assertModelIdType(TableId::class.java))
        }
    }

    private fun onPopoverDismissed() {
        calendarOverviewPresenter.clearActiveSelection()
    }

    override fun onDetach() {
        view?.detach()
        searchProviderSupplier.get()?.showSearchItem()
        super.onDetach()
    }
}
