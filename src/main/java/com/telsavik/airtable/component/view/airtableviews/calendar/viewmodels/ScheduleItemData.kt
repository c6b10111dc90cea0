/*
 * Models the schedule list's two row kinds, an event or a date header, each tagged with its
 * ScheduleViews type constant.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

import java.time.LocalDate

sealed class ScheduleItemData(val viewType: Int) {

  data class EventItemData(
    val eventInfo: EventInfo,
  ) : ScheduleItemData(ScheduleViews.EVENT)

  data class HeaderItemData(
    val headerDate: LocalDate,
  ) : ScheduleItemData(ScheduleViews.HEADER)
}
