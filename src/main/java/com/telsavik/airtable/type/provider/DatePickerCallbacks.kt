/*
 * Turns a picked Calendar into a date cell value: the calendar is normalised for date or date-time
 * mode, formatted by dateUtils into a JSON string and wrapped as a JsonElement. Clearing sends
 * JsonNull instead.
 */
package com.telsavik.airtable.type.provider

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.formatForServerData
import java.util.Calendar
import kotlinx.serialization.json.JsonNull

internal class DatePickerCallbacks(
	private val columnTypeOptions: ColumnTypeOptions?,
	private val dateColumnTypeProvider: DateColumnTypeProvider,
	private val onCellValueSetCallback: OnCellValueSetCallback?
) : DateColumnTypeProvider.SetDateValueCallbacks {

	override fun onCellValueSet(calendar: Calendar) {
		// Changes the caller's calendar in place before it is formatted.
		calendar.formatForServerData(columnTypeOptions?.isDateTime ?: false)
		val cellValue = dateColumnTypeProvider.dateUtils.convertDateObjectToJsonString(calendar.time, columnTypeOptions).let {
			dateColumnTypeProvider.convertJavaRepresentationToJsonElement(it)
		}
		// With no cell callback, the chosen value is dropped.
		onCellValueSetCallback?.onCellValueSet(OnCellValueSetCallback.Metadata(cellValue))
	}

	override fun setNow() {
		onCellValueSet(dateColumnTypeProvider.dateUtils.getCalendar())
	}

	override fun clearCellValue() {
		// Sends JsonNull rather than null, so the writers above store an explicit empty value.
		onCellValueSetCallback?.onCellValueSet(OnCellValueSetCallback.Metadata(JsonNull))
	}
}
