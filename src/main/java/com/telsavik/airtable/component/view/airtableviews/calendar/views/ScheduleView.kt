/*
 * Hosts a RecyclerView wired to the supplied ScheduleAdapter and pushes both the schedule items
 * and an empty-state message resource into that adapter. setScheduleData replaces the adapter's
 * flatData and then picks the message again, so the filter flag passed there decides what the
 * adapter shows when the list is empty. scrollToItem looks items up in that same flatData list.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.ScheduleViewContract
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData

class ScheduleView(
    context: Context,
    scheduleAdapter: ScheduleAdapter,
    private val isSingleDayView: Boolean = false
) : FrameLayout(context), ScheduleViewContract {

    private val adapter = scheduleAdapter
    private val recyclerView: RecyclerView
    private var viewHasFilter = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val view: View = LayoutInflater.from(context).inflate(R.layout.calendar_schedule_layout, this, true)
        recyclerView = view.findViewById(R.id.schedule_recycler_view)
        recyclerView.adapter = scheduleAdapter
        // Runs during init so the adapter has a message before any data arrives; viewHasFilter is
        // still false here, so only isSingleDayView affects the choice.
        updateEmptyStateMessage()
    }

    private fun setViewHasFilter(viewHasFilter: Boolean) {
        this.viewHasFilter = viewHasFilter
        updateEmptyStateMessage()
    }

    override fun setScheduleData(scheduleData: List<ScheduleItemData>, viewHasFilter: Boolean) {
        adapter.flatData = scheduleData
        setViewHasFilter(viewHasFilter)
    }

    override fun scrollToItem(scheduleData: ScheduleItemData) {
        // indexOf matches by equals; an item missing from the list gives -1, and then no scroll
        // happens.
        val index = adapter.flatData.indexOf(scheduleData)
        if (index >= 0) {
            recyclerView.smoothScrollToPosition(index)
        }
    }

    private fun updateEmptyStateMessage() {
        // The filter case wins over the single-day case, so a filtered single-day view shows
        // all_records_filtered.
        val emptyStateMessageResId = when {
            viewHasFilter -> R.string.all_records_filtered
            isSingleDayView -> R.string.calendar_single_date_no_data
            else -> R.string.calendar_no_data
        }
        adapter.emptyDataStringResource = emptyStateMessageResId
    }
}
