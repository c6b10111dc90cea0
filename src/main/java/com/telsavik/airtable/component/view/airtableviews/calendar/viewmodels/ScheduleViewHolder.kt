/*
 * Holds the views of each schedule list row kind for a RecyclerView; each holder looks up its
 * child views once, when it is built, so binding code can set them directly.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R

sealed class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  class ScheduleEventViewHolder(
    view: View,
  ) : ScheduleViewHolder(view) {
    val title: TextView = view.findViewById(R.id.event_title)
    val time: TextView = view.findViewById(R.id.event_time)
    val dateRangeName: TextView = view.findViewById(R.id.date_range_name)
    val rowColor: View = view.findViewById(R.id.row_color)
  }

  class ScheduleHeaderViewHolder(
    view: View,
  ) : ScheduleViewHolder(view) {
    val headerText: TextView = view.findViewById(R.id.day_header)
  }

  /**
   * Row holder that exposes no child views, for rows with nothing to bind.
   */
  class ScheduleEmptyViewHolder(
    view: View,
  ) : ScheduleViewHolder(view)
}
