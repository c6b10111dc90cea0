package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

/**
 * Date range information.
 *
 * @param startColumnId The column ID used as the start date
 * @param endColumnId The column ID used as the end date, if any
 * @param label The display name of the date range, or null if unnamed
 */
data class DateRangeInfo(
  val startColumnId: String,
  val endColumnId: String? = null,
  val label: String? = null,
)
