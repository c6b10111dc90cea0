package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

/**
 * View type constants for the different item types in the schedule view.
 */
object ScheduleViews {
  /**
   * Must stay distinct, since RecyclerView uses these to choose holders.
   */
  const val HEADER = 1
  const val EVENT = 2
}
