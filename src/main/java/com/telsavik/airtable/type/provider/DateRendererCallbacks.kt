/*
 * Adapts DateColumnTypeProvider to the RendererDateCallbacks contract of the composable date
 * detail renderer. The display flags and the picker callbacks are fixed from the type options at
 * construction. Formatting and parsing calls go to the provider's dateUtils together with those
 * options. generateDateTimePickerArguments packs the ids, colour and 24-hour flag used to launch a
 * picker.
 */
package com.telsavik.airtable.type.provider

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.DateTimePickerArguments
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.RendererDateCallbacks
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.json.JsonElement

internal class DateRendererCallbacks(
	private val typeOptions: ColumnTypeOptions?,
	private val provider: DateColumnTypeProvider,
	callback: OnCellValueSetCallback?,
	private val applicationId: ApplicationId,
	private val tableId: TableId,
	private val rowId: RowId,
	private val columnId: ColumnId,
	private val pageId: PageId?,
	private val pageBundleId: PageBundleId?,
	private val useNativeCellUpdater: Boolean,
) : RendererDateCallbacks {
	/**
	 * Computed once, so a change to the column's options needs a new instance.
	 */
	override val shouldDisplayTime: Boolean = typeOptions?.isDateTime ?: false
	/**
	 * True only when timeFormat is exactly "24hour".
	 */
	override val use24hoursView: Boolean = typeOptions?.timeFormat == "24hour"
	/**
	 * Built once, so every pick made through this object goes to the same cell callback.
	 */
	override val pickerCallbacks: DateColumnTypeProvider.SetDateValueCallbacks = provider.getPickerCallbacks(
		columnTypeOptions = typeOptions,
		onCellValueSetCallback = callback,
	)

	override fun convertJsonElementToGmtDateObject(jsonElement: JsonElement?): Date? {
		return provider.dateUtils.convertJsonToGmtDateObject(jsonElement.asStringOrNull())
	}

	override fun formatDateTimeFromDateObject(date: Date): String = provider.dateUtils.formatDateTimeFromDateObject(date, typeOptions)

	override fun convertJsonToCalenderObject(jsonElement: JsonElement?, opts: ColumnTypeOptions?): Calendar {
		return provider.dateUtils.convertJsonToCalenderObject(jsonElement, opts)
	}

	override fun convertDateToCalendar(date: Date?): Calendar {
		// Starts from dateUtils.getCalendar(); a null date leaves that calendar's time as it is.
		return provider.dateUtils.getCalendar().apply {

			date?.let {
				this.time = it
			}
		}
	}

	override fun convertCellValueToString(cellValue: CellValueWithUpdateSource): String {
		// A value that does not convert to a date gives an empty string rather than null.
		return convertJsonElementToGmtDateObject(cellValue.value)?.let(::formatDateTimeFromDateObject).orEmpty()
	}

	override fun generateDateTimePickerArguments(): DateTimePickerArguments {
		return DateTimePickerArguments(
			colorKey = provider.getActiveApplicationColor(),
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			columnId = columnId,
			use24hoursView = use24hoursView,
			pageId = pageId,
			pageBundleId = pageBundleId,
			useNativeCellUpdater = useNativeCellUpdater
		)
	}

	override fun formatDateFromDateObject(date: Date): String {
		val dateFormat = typeOptions?.dateFormat
		val timeZone = typeOptions?.timeZone
		// The time zone is shown with the date only when no time is displayed
		val shouldDisplayTimeZone = typeOptions?.shouldDisplayTimeZone == true && !shouldDisplayTime
		// The date format and time zone come straight from the options and may be null when the
		// column has no options.
		return provider.dateUtils.formatDateFromDateObject(date, dateFormat, timeZone, shouldDisplayTimeZone)
	}

	override fun formatTimeFromDateObject(date: Date): String {
		return provider.dateUtils.formatTimeFromDateObject(date, typeOptions)
	}
}
