/*
 * Describes a calendar date range by a required start column, plus an optional end column, label
 * and color, where color defaults to null.
 */
package com.telsavik.airtable.model.lib.interfaces.calendars

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.ApplicationColor

data class CalendarDateRange(
	val startColumnId: ColumnId,
	val endColumnId: ColumnId?,
	val label: String?,
	val color: ApplicationColor? = null
)
