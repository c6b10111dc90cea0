/*
 * Carries the replacement date column ranges for the view viewId.
 */
package com.telsavik.airtable.model.api

data class DateColumnRangeChangedEvent(
  val viewId: String,
  val newColumnRanges: List<DateColumnRange>
)
