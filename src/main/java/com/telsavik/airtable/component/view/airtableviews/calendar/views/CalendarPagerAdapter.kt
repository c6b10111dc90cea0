/*
 * Supplies a two-page pager: the calendar overview and the schedule. Each instantiate builds a
 * fresh view, adds it to the container and attaches it to its presenter. destroyItem and detach
 * release the presenters. recordClickedListener must be assigned before the schedule page is
 * created, or the lateinit read throws.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarOverviewPresenter
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.SchedulePresenter
import java.time.LocalDate

class CalendarPagerAdapter(
    val context: Context,
    private val calendarPresenter: CalendarOverviewPresenter,
    private val schedulePresenter: SchedulePresenter,
    private val exceptionLogger: ExceptionLogger
) : PagerAdapter() {
    override fun getCount(): Int {
        // Equals the number of Pages entries.
        return Pages.values().size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are keyed by their view object, which is what instantiateItem returns.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position == Pages.CALENDAR.position) {
            return CalendarOverviewView(context).also {
                container.addView(it)
                calendarPresenter.onAttach(it)
            }
        }

        if (position == Pages.SCHEDULE.position) {
            return ScheduleView(
                context,
                ScheduleAdapter(
                    recordClickedListener = recordClickedListener,
                    initialEmptyDataStringResource = R.string.calendar_no_data,
                    exceptionLogger = exceptionLogger
                )
            ).also {
                container.addView(it)
                schedulePresenter.onAttach(it)
            }
        }

        // Returned for any position that matches neither page.
        return Unit
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Detaches the presenter of the page being destroyed.
        if (position == Pages.CALENDAR.position) {
            calendarPresenter.onDetach()
        } else if (position == Pages.SCHEDULE.position) {
            schedulePresenter.onDetach()
        }
    }

    /**
     * Detaches both presenters, whichever pages were instantiated.
     */
    fun detach() {
        schedulePresenter.onDetach()
        calendarPresenter.onDetach()
    }

    lateinit var recordClickedListener: (String) -> Unit

    lateinit var datePressedListener: (LocalDate) -> Unit
}
