/*
 * Pairs a view id with its new list of date column ranges.
 */
package com.telsavik.airtable.model.lib.api

data class DateColumnRangeChangedEvent(
    val viewId: String,
    val newColumnRanges: List<DateColumnRange>,
)
