/*
 * Wraps a month-paged CalendarView that shows how many events fall on each day and which day is
 * selected, and forwards day taps, month scrolls and the two arrow buttons to an ActionListener.
 * setCalendarData must run first: it fills the day binder's event counts and sets up the month
 * range. Later create, destroy and change calls adjust those counts in place and redraw only the
 * months they touch. setDaySelected redraws both the old and the new selected dates, so no stale
 * highlight is left behind.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.daysOfWeekFromLocale
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewViewContract
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

internal class CalendarOverviewView @JvmOverloads constructor(
    context: Context
) : LinearLayout(
    context,
), CalendarOverviewViewContract {

    /**
     * Assigned in init with a DayBinder as its day binder, so the later casts to DayBinder hold.
     */
    private val calendarView: CalendarView
    /**
     * Callbacks that fire while this is null are dropped by the safe calls.
     */
    var actionListener: ActionListener? = null

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated children.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.calendar_overview_layout,
            this,
            true
        )

        calendarView = layout.findViewById<CalendarView>(R.id.calendar_view).apply {
            // The listener is read at click time, so one set after construction still receives
            // taps.
            dayBinder = DayBinder { actionListener?.onDayPressed(it) }
            monthHeaderBinder = MonthBinder
            // Width is fitted to the calendar, and height is fixed from the dimension resource.
            daySize = CalendarView.sizeAutoWidth(resources.getDimensionPixelSize(R.dimen.calendar_day_height))
            monthScrollListener = { actionListener?.onActiveMonthChanged(it.yearMonth) }
        }
        layout.findViewById<View>(R.id.calendar_left).setOnClickListener {
            actionListener?.onLeftButtonPressed()
        }
        layout.findViewById<View>(R.id.calendar_right).setOnClickListener {
            actionListener?.onRightButtonPressed()
        }
    }

    override fun setCalendarData(
        dates: List<LocalDate>,
        startMonth: YearMonth,
        endMonth: YearMonth,
        initialMonth: YearMonth,
    ) {
        // Taken from the default locale, so a US locale starts weeks on Sunday and many European
        // locales start them on Monday.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Duplicates are counted, so dates [Mar 1, Mar 1, Mar 3] give {Mar 1: 2, Mar 3: 1}. The
        // counts are set before setup so that the first bind already sees them.
        calendarView.run {
            (dayBinder as DayBinder).events = dates.groupingBy { it }.eachCount()
            setup(startMonth, endMonth, firstDayOfWeek)
            scrollToMonth(initialMonth)
        }
    }

    override fun navigateToDay(date: LocalDate) {
        calendarView.smoothScrollToMonth(YearMonth.from(date))
    }

    override fun setDaySelected(date: LocalDate?) {
        // The old value is read before it is overwritten so that both cells can be rebound. A null
        // date clears the selection.
        val oldDate = (calendarView.dayBinder as DayBinder).selectedDay
        (calendarView.dayBinder as DayBinder).selectedDay = date
        oldDate?.let {
            // The owner is passed because a date can be drawn in the grid of a neighbouring month.
            calendarView.notifyDateChanged(it, calendarView.ownerForDate(it))
        }
        date?.let {
            calendarView.notifyDateChanged(it, calendarView.ownerForDate(it))
        }
    }

    override fun onEventDestroyed(dates: List<LocalDate>) {
        // The set collapses repeated months, so three dates in April trigger only one refresh.
        val monthsToUpdate = mutableSetOf<YearMonth>()
        dates.forEach { date ->
            calendarView.removeDateFromEventsInPlace(date, monthsToUpdate)
        }
        monthsToUpdate.forEach {
            calendarView.notifyMonthChanged(it)
        }
    }

    override fun onEventCreated(dates: List<LocalDate>) {
        val monthsToUpdate = mutableSetOf<YearMonth>()
        dates.forEach { date ->
            calendarView.addDateToEventsInPlace(date, monthsToUpdate)
        }
        monthsToUpdate.forEach {
            calendarView.notifyMonthChanged(it)
        }
    }

    override fun onEventChanged(oldDates: List<LocalDate>, newDates: List<LocalDate>) {
        // Skips the update while the calendar has no adapter.
        if (calendarView.adapter == null) return
        val monthsToUpdate = mutableSetOf<YearMonth>()
        oldDates.forEach { date ->
            calendarView.removeDateFromEventsInPlace(date, monthsToUpdate)
        }
        newDates.forEach { date ->
            calendarView.addDateToEventsInPlace(date, monthsToUpdate)
        }
        monthsToUpdate.forEach {
            calendarView.notifyMonthChanged(it)
        }
    }

    // Infers how the date is shown relative to the currently visible months.
    private fun CalendarView.ownerForDate(date: LocalDate): DayOwner {
        // Example: if April to May is visible, a March date gives PREVIOUS_MONTH and a June date
        // gives NEXT_MONTH. If no month is visible, THIS_MONTH is returned.
        val start = findFirstVisibleMonth()?.yearMonth
        val end = findLastVisibleMonth()?.yearMonth
        return when {
            start != null && date.yearMonth < start -> DayOwner.PREVIOUS_MONTH
            end != null && date.yearMonth > end -> DayOwner.NEXT_MONTH
            else -> DayOwner.THIS_MONTH
        }
    }

    private fun CalendarView.removeDateFromEventsInPlace(
        date: LocalDate,
        monthsToUpdate: MutableSet<YearMonth>,
    ) {
        val oldBinder = dayBinder as DayBinder
        monthsToUpdate.add(date.yearMonth)
        // The + operator replaces the date's entry with one less, floored at 0. So 2 becomes 1, 1
        // becomes 0, and a missing date gets 0.
        oldBinder.events = oldBinder.events + mapOf(
            date to ((oldBinder.events[date]?.minus(1) ?: 0).coerceAtLeast(0))
        )
    }

    private fun CalendarView.addDateToEventsInPlace(
        date: LocalDate,
        monthsToUpdate: MutableSet<YearMonth>,
    ) {
        val oldBinder = dayBinder as DayBinder
        monthsToUpdate.add(date.yearMonth)
        // A missing date becomes 1, and 2 becomes 3.
        oldBinder.events = oldBinder.events + mapOf(
            date to ((oldBinder.events[date] ?: 0) + 1)
        )
    }

    /**
     * Holds the event counts and the selection that each bind reads. The owning view replaces
     * these values before it asks for a redraw.
     */
    private class DayBinder(val onDayClick: (CalendarDay) -> Unit) : com.kizitonwose.calendarview.ui.DayBinder<DayViewContainer> {
        var events = emptyMap<LocalDate, Int>()
        var selectedDay: LocalDate? = null

        override fun create(view: View): DayViewContainer {
            return DayViewContainer(view)
        }

        override fun bind(container: DayViewContainer, day: CalendarDay) {
            container.run {
                // Days without an entry show a count of 0.
                setEventCount(events[day.date] ?: 0)
                // False for the leading and trailing days that belong to neighbouring months.
                setIsActiveMonth(day.owner == DayOwner.THIS_MONTH)
                setIsSelected(selectedDay == day.date)
                textView.text = day.date.dayOfMonth.toString()
                // Set again on every bind because containers are reused for other days.
                view.setOnClickListener { onDayClick(day) }
            }
        }
    }

    private object MonthBinder : MonthHeaderFooterBinder<MonthViewContainer> {
        override fun create(view: View): MonthViewContainer {
            val container = MonthViewContainer(view)
            container.run {
                // Runs in create rather than bind, so each header gets its row of weekday labels
                // only once. The labels follow the order of the locale's week.
                daysOfWeekFromLocale().map { dayOfWeek ->
                    (LayoutInflater.from(dayOfWeekContainer.context)
                        .inflate(
                            R.layout.calendar_day_of_week_layout,
                            dayOfWeekContainer,
                            false,
                        ) as TextView).apply {
                        text = dayOfWeek.getDisplayName(
                            TextStyle.SHORT_STANDALONE,
                            Locale.getDefault(),
                        )
                        // A zero width with weight 1 makes every label share the row width
                        // equally.
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT,
                            1F,
                        )
                    }.let {
                        dayOfWeekContainer.addView(it)
                    }
                }
            }
            return container
        }

        override fun bind(container: MonthViewContainer, month: CalendarMonth) {
            container.run {
                // Month 4 gives its full name in the default locale, and the year is formatted
                // through the string resource.
                monthPicker.text = container.view.resources.getString(
                    R.string.month_year_string,
                    Month.of(month.month).getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault(),
                    ),
                    Year.of(month.year).toString(),
                )
            }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        val monthPicker = view.findViewById<TextView>(R.id.month_picker)
        val dayOfWeekContainer = view.findViewById<LinearLayout>(R.id.weekday_container)
    }

    interface ActionListener {
        fun onActiveMonthChanged(month: YearMonth)
        fun onDayPressed(day: CalendarDay)
        fun onLeftButtonPressed()
        fun onRightButtonPressed()
    }
}
