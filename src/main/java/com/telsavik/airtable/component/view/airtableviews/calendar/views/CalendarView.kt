/*
 * Builds a vertical layout with a toolbar above a pager driven by the given CalendarPagerAdapter.
 * Taps from the adapter's date and record listeners, and from the toolbar's calendar, schedule and
 * today buttons, become calls on actionsListener. The presenter drives it back through the
 * contract: showCalendar and showSchedule change the pager page, showRecord opens a record through
 * callbacks, and detach is passed on to the adapter. Events that arrive while actionsListener is
 * null are dropped. callbacks must be assigned before showRecord runs, or the lateinit access
 * throws.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import com.telsavik.airtable.core.lib.basevalues.TableId
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarViewContract
import java.time.LocalDate

class CalendarView(context: Context, private val adapter: CalendarPagerAdapter) : LinearLayout(context), CalendarViewContract {
    private val pager: CalendarViewPager = CalendarViewPager(context)

    init {
        orientation = VERTICAL
        // These lambdas read actionsListener at tap time, so a listener assigned after
        // construction still receives events.
        adapter.datePressedListener = {
            actionsListener?.onDateClick(it)
        }
        adapter.recordClickedListener = {
            actionsListener?.onRecordClick(it)
        }
        setBackgroundColor(resources.getColor(R.color.aero_background_subtle))

        // The toolbar is inflated without attaching so it can be added explicitly before the
        // pager, which keeps it above the pager in the vertical order.
        val toolbar = LayoutInflater.from(context).inflate(R.layout.calendar_toolbar_layout, this, false)
        val calendarButton = toolbar.findViewById<RadioButton>(R.id.calendar_button)
        calendarButton.setOnClickListener {actionsListener?.onToggleToCalendar()}
        calendarButton.isChecked = true
        val scheduleButton = toolbar.findViewById<RadioButton>(R.id.schedule_button)
        scheduleButton.setOnClickListener {actionsListener?.onToggleToSchedule()}
        val todayButton = toolbar.findViewById<Button>(R.id.today_button)
        todayButton.setOnClickListener { actionsListener?.onTodayClick() }
        addView(toolbar)

        pager.adapter = adapter
        addView(pager)
    }

    override fun showCalendar() {
        pager.currentItem = Pages.CALENDAR.position
    }

    override fun showSchedule() {
        pager.currentItem = Pages.SCHEDULE.position
    }

    interface ActionsListener {
        fun onDateClick(date: LocalDate)
        fun onTodayClick()
        fun onRecordClick(rowId: String)
        fun onToggleToCalendar()
        fun onToggleToSchedule()
    }

    interface Callbacks {
        fun startRecordDetailView(context: Context, tableId: String, rowId: String)
    }

    var actionsListener: ActionsListener? = null
    lateinit var callbacks: Callbacks

    override fun showRecord(rowId: String, tableId: TableId) {
        callbacks.startRecordDetailView(context, tableId.value, rowId)
    }

    override fun detach() {
        adapter.detach()
    }
}
