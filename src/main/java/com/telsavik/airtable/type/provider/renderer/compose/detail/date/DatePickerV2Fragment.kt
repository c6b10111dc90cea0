/*
 * Shows a date picker dialog that edits one date cell, opening on the date the cell currently
 * holds. `onCreateDialog` reads the cell value and the column's type options, converts them to a
 * `Calendar`, and stores it in `calendar`. `onDateSet` later changes that same object and hands it
 * to the write-back callbacks, so `onCreateDialog` must run first. The neutral button clears the
 * cell instead. Each action resolves its callbacks again through
 * `getSetDateValueCallbacksForPicker`.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import android.app.Dialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class DatePickerV2Fragment : Hilt_DatePickerV2Fragment(),
  DatePickerDialog.OnDateSetListener {

  @Inject
  lateinit var columnRepository: ColumnRepository

  @Inject
  lateinit var rowRepository: RowRepository

  @Inject
  lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory

  @Inject
  lateinit var dateUtils: DateUtils

  private val arguments: DateTimePickerArguments by lazyRequireFragmentArguments()

  /**
   * Assigned only in `onCreateDialog`. Fields other than year, month and day keep the stored
   * values, because `onDateSet` overwrites only those three.
   */
  lateinit var calendar: Calendar

  /**
   * Not cached: every call looks up the column again. If the column is missing or is not a date
   * type, it returns null after the helper has already shown an error and dismissed this dialog.
   */
  private fun getSetDateValueCallbacks(): DateColumnTypeProvider.SetDateValueCallbacks? {
    return getSetDateValueCallbacksForPicker(columnRepository, columnTypeProviderFactory, arguments)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val cellValue = rowRepository.getCellValue(
      arguments.applicationId.stringValue,
      arguments.rowId.stringValue,
      arguments.columnId.stringValue,
    )
    val typeOptions = columnRepository.getColumnTypeOptions(arguments.applicationId, arguments.columnId)
    // Converts the stored JSON cell value, interpreted with the column's type options, into the
    // `Calendar` that later edits mutate.
    calendar = dateUtils.convertJsonToCalenderObject(cellValue, typeOptions)

    val year = calendar.get(Calendar.YEAR)
    // `Calendar.MONTH` is zero-based, as is the dialog's `monthOfYear`, so no offset is applied.
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // Open the picker on the date currently stored in the cell
    val datePickerDialog = DatePickerDialog(
      /* context = */ requireContext(),
      /* themeResId = */ arguments.dialogTheme,
      /* onDateSetListener = */ this,
      /* year = */ year,
      /* monthOfYear = */ month,
      /* dayOfMonth = */ day
    )
    // Limit the selectable range to 1000-01-01 .. 9999-12-31 (UTC)
    datePickerDialog.datePicker.minDate = -30610224000000L
    datePickerDialog.datePicker.maxDate = 253402300799000L

    // With null callbacks nothing is cleared; the error dialog has already been shown by then.
    datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, resources.getString(R.string.clear_field)) { _, _ ->
      val callbacks = getSetDateValueCallbacks()
      callbacks?.clearCellValue()
    }

    return datePickerDialog
  }

  override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    // Returning on null is enough, because the helper has already reported the error and dismissed
    // the dialog.
    val callbacks = getSetDateValueCallbacks() ?: return

    // Only the date changes. For example, a stored 2020-03-05 14:30 with a pick of year 2021,
    // month 6 and day 10 becomes 2021-07-10 14:30.
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

    callbacks.onCellValueSet(calendar)
  }

  companion object : FragmentCompanionWithArguments<DatePickerV2Fragment, DateTimePickerArguments> {
    const val TAG = "DatePicker"
  }
}
