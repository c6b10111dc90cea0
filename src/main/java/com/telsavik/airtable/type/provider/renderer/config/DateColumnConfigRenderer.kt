/*
 * Builds two settings sections for date-like columns, a date format spinner and a time options
 * row. It turns their current state into either a DATE column config or, for created-time columns,
 * a FORMULA config with formulaic time options. The sections are seeded from the column's type
 * options in init, saved to and restored from a Bundle under fixed keys, and read back only when
 * newColumnConfig or obtainSavedColumnConfig is called. Tapping the time zone field starts
 * SelectTimeZoneActivity.
 */
package com.telsavik.airtable.type.provider.renderer.config

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.metadata.datetime.SelectTimeZoneActivity
import com.telsavik.airtable.component.adapter.DateFormatSpinnerAdapter
import com.telsavik.airtable.component.view.DateTimeOptionsRow
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.NewColumnConfig
import com.telsavik.airtable.model.lib.utils.DisplayDateFormat
import com.telsavik.airtable.type.provider.base.ProviderShared

/**
 * Settings of date columns and of created-time columns (formula columns shown as dates): the date
 * format, and whether and how the time is shown.
 */
class DateColumnConfigRenderer(
    context: Activity,
    private val column: Column,
) : BaseColumnTypeProvider.ColumnConfigRenderer {
    /**
     * Decided once from the column's display type. It shapes both the time options row and the
     * column type that newColumnConfig produces.
     */
    private val isCreatedTime: Boolean = column.displayType == DisplayType.CREATED_TIME

    private val dateFormatLayout: LinearLayout = ProviderShared.getColumnConfigItem(
        context,
        context.getString(R.string.column_config_date_format_header)
    )
    private val dateFormatAdapter = DateFormatSpinnerAdapter(context)
    /**
     * Inflated without attaching, then added to dateFormatLayout in init.
     */
    private val dateFormatSpinner: Spinner = (LayoutInflater.from(context)
        .inflate(R.layout.column_config_dialog_spinner, dateFormatLayout, false) as Spinner)
        .apply {
            // Tints the spinner background white with SRC_ATOP, which keeps its shape but replaces
            // its colour.
            background.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_ATOP)
            adapter = dateFormatAdapter
        }

    private val timeOptionsLayout: LinearLayout = ProviderShared.getColumnConfigItem(
        context,
        context.getString(R.string.column_config_date_time_options_header)
    )
    private val dateTimeOptionsRow = DateTimeOptionsRow(context, isCreatedTime)

    init {
        // A column without type options keeps the defaults: local format, date only.
        column.typeOptions?.let { typeOptions ->
            selectDateFormat(typeOptions.dateFormat)
            dateTimeOptionsRow.setOptions(
                isDateTime = typeOptions.isDateTime,
                timeFormat = typeOptions.timeFormat,
                timeZone = typeOptions.timeZone,
                shouldDisplayTimeZone = typeOptions.shouldDisplayTimeZone,
            )
        }
        dateFormatLayout.addView(dateFormatSpinner)
        timeOptionsLayout.addView(dateTimeOptionsRow)
        // The zone row opens the zone list; the screen takes the chosen zone from its result.
        dateTimeOptionsRow.observeFieldLevelTimeZoneIdClicked().subscribe { SelectTimeZoneActivity.start(context) }
    }

    override val views: List<View>
        get() = listOf(dateFormatLayout, timeOptionsLayout)

    /**
     * Every choice has a default, so creation is never blocked here.
     */
    override fun sufficientOptionsSet(): Boolean = true

    override val newColumnConfig: NewColumnConfig
        get() {
            // Read once, so both branches send the same format name; an unselected spinner gives
            // LOCAL's server name.
            val dateFormat = selectedDateFormat.serverName
            return if (isCreatedTime) {
                // Created-time columns are saved as FORMULA columns with
                // FormulaicTimeColumnTypeOptions, carrying the same five values as a plain date
                // column.
                NewColumnConfig(
                    columnType = ColumnType.FORMULA,
                    typeOptions = NewColumnConfig.FormulaicTimeColumnTypeOptions(
                        isDateTime = dateTimeOptionsRow.isDateTime,
                        dateFormat = dateFormat,
                        timeFormat = dateTimeOptionsRow.timeFormat,
                        timeZone = dateTimeOptionsRow.timeZone,
                        shouldDisplayTimeZone = dateTimeOptionsRow.shouldDisplayTimeZone,
                    ),
                )
            } else {
                NewColumnConfig(
                    columnType = ColumnType.DATE,
                    typeOptions = NewColumnConfig.DefaultDateTimeColumnTypeOptions(
                        isDateTime = dateTimeOptionsRow.isDateTime,
                        dateFormat = dateFormat,
                        timeFormat = dateTimeOptionsRow.timeFormat,
                        timeZone = dateTimeOptionsRow.timeZone,
                        shouldDisplayTimeZone = dateTimeOptionsRow.shouldDisplayTimeZone,
                    ),
                )
            }
        }

    /**
     * Stores the same five values that newColumnConfig sends, under the companion's keys, so that
     * applySavedColumnConfig can restore the screen state.
     */
    override fun obtainSavedColumnConfig(): Bundle = Bundle().apply {
        putBoolean(BUNDLE_IS_DATE_TIME, dateTimeOptionsRow.isDateTime)
        putString(BUNDLE_DATE_FORMAT, selectedDateFormat.serverName)
        putString(BUNDLE_TIME_ZONE, dateTimeOptionsRow.timeZone)
        putString(BUNDLE_TIME_FORMAT, dateTimeOptionsRow.timeFormat)
        putBoolean(BUNDLE_SHOULD_DISPLAY_TIME_ZONE, dateTimeOptionsRow.shouldDisplayTimeZone)
    }

    override fun applySavedColumnConfig(savedColumnConfig: Bundle?) {
        // Missing keys give false and null, which are the defaults of a new column.
        if (savedColumnConfig == null) return
        // Restores the format first, then the time options. A stored format name is resolved
        // through selectDateFormat, just like one from the column's type options.
        selectDateFormat(savedColumnConfig.getString(BUNDLE_DATE_FORMAT))
        dateTimeOptionsRow.setOptions(
            isDateTime = savedColumnConfig.getBoolean(BUNDLE_IS_DATE_TIME),
            timeFormat = savedColumnConfig.getString(BUNDLE_TIME_FORMAT),
            timeZone = savedColumnConfig.getString(BUNDLE_TIME_ZONE),
            shouldDisplayTimeZone = savedColumnConfig.getBoolean(BUNDLE_SHOULD_DISPLAY_TIME_ZONE),
        )
    }

    /**
     * Falls back to LOCAL when the spinner has no selection or holds an item of another type.
     */
    private val selectedDateFormat: DisplayDateFormat
        get() = dateFormatSpinner.selectedItem as? DisplayDateFormat ?: DisplayDateFormat.LOCAL

    /**
     * Resolution order is an exact serverName match first, then DisplayDateFormat.fromString on
     * the same string. A name that matches an entry's serverName never reaches fromString.
     */
    private fun selectDateFormat(serverName: String?) {
        // The server sends the format's name ("Local", "US", ...); the spinner lists the enum.
        val format = DisplayDateFormat.entries.firstOrNull { it.serverName == serverName }
            ?: DisplayDateFormat.fromString(serverName)
        // The position comes from the adapter, so the adapter's ordering, not the enum's, decides
        // which row is selected.
        dateFormatSpinner.setSelection(dateFormatAdapter.getPosition(format))
    }

    companion object {
        private const val BUNDLE_IS_DATE_TIME = "is_date_time"
        private const val BUNDLE_DATE_FORMAT = "date_format"
        /**
         * Internal, unlike the other keys, so code elsewhere in the module can use the same key
         * for the time zone.
         */
        internal const val BUNDLE_TIME_ZONE = "time_zone"
        private const val BUNDLE_TIME_FORMAT = "time_format"
        private const val BUNDLE_SHOULD_DISPLAY_TIME_ZONE = "should_display_time_zone"
    }
}
