/*
 * Shows the platform time picker for one cell's date-time value and writes the chosen hour and
 * minute back through the date-value callbacks. onCreateDialog reads the stored value for the
 * application, row and column named in the fragment arguments. It converts that value into the
 * shared calendar field using the column's type options and seeds the dialog's hour and minute
 * from it. onTimeSet then changes only the hour and minute of that same calendar, keeping its
 * date, so onCreateDialog must run first. A neutral button clears the cell instead.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.utils.DateUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class TimePickerV2Fragment: Hilt_TimePickerV2Fragment(), TimePickerDialog.OnTimeSetListener {
  companion object: FragmentCompanionWithArguments<TimePickerV2Fragment, DateTimePickerArguments> {
    const val TAG: String = "DatePicker"
  }

  private val pickerArguments: DateTimePickerArguments by lazyRequireFragmentArguments()

  @Inject lateinit var columnRepository: ColumnRepository
  @Inject lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory
  @Inject lateinit var dateUtils: DateUtils
  @Inject lateinit var rowRepository: RowRepository
  /**
   * Assigned in onCreateDialog and mutated in onTimeSet; reading it before the dialog is created
   * throws.
   */
  lateinit var calendar: Calendar

  /**
   * Built anew on each call; when it yields null, both setting and clearing do nothing.
   */
  private fun getSetDateValueCallbacks() = getSetDateValueCallbacksForPicker(
    columnRepository,
    columnTypeProviderFactory,
    pickerArguments,
  )

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val cellValue = rowRepository.getCellValue(
      pickerArguments.applicationId.stringValue,
      pickerArguments.rowId.stringValue,
      pickerArguments.columnId.stringValue
    )
    calendar = dateUtils.convertJsonToCalenderObject(
      cellValue,
      columnRepository.getColumnTypeOptions(pickerArguments.applicationId, pickerArguments.columnId)
    )
    // HOUR_OF_DAY is 0 to 23, the range TimePickerDialog takes whatever the 24-hour display flag
    // is.
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]

    return TimePickerDialog(
      requireContext(),
      pickerArguments.dialogTheme,
      this,
      hour,
      minute,
      pickerArguments.use24hoursView
    ).apply {
      // Clearing does not go through onTimeSet, so calendar is left unchanged.
      setButton(DialogInterface.BUTTON_NEUTRAL, resources.getString(R.string.clear_field)) { _, _ ->
        getSetDateValueCallbacks()?.clearCellValue()
      }
    }
  }

  override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
    calendar[Calendar.MINUTE] = minute

    // Passes the same calendar instance that onCreateDialog built, now carrying the new hour and
    // minute.
    getSetDateValueCallbacks()?.onCellValueSet(calendar)
  }
}
