/*
 * Shows a Material 3 date picker dialog seeded with a Calendar and reports the chosen day back as
 * a Calendar. The picker reads and returns UTC epoch millis. The initial value is therefore
 * shifted forward by the calendar's zone and DST offsets, and the picked value is shifted back by
 * the default zone's offsets, so the same calendar day goes in and comes out. OK passes the result
 * to onCellValueSet and then dismisses; Cancel only dismisses.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GridDatePickerDialog(
  initialDate: Calendar,
  onDialogDismissed: () -> Unit,
  onCellValueSet: (Calendar) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on initialDate, so passing a different Calendar replaces the held state instead of
  // keeping the old one.
  val currentDate = remember(initialDate) {
    mutableStateOf(initialDate)
  }

  // Offset corrections are needed on the saved values because datepicker library
  // only works with UTC by default.
  val datePickerState = rememberDatePickerState(
    readCurrentDate(currentDate).let { date ->
      date.toInstant().toEpochMilli() + date[Calendar.ZONE_OFFSET] + date[Calendar.DST_OFFSET]
    }
  )

  DatePickerDialog(
    onDismissRequest = onDialogDismissed,
    confirmButton = {
      TextButton(
        onClick = {
          datePickerState.selectedDateMillis?.let { millis ->
            // Calculate the Timezone offset and adjust the epoch time by offset up to the millisecond
            val timeZoneCalendar = Calendar.getInstance().apply {
              timeInMillis = millis
            }
            // Offsets come from the default time zone at the picked instant, so DST in effect on
            // that day is included.
            val millisToSubtract =
              timeZoneCalendar[Calendar.ZONE_OFFSET] + timeZoneCalendar[Calendar.DST_OFFSET]
            // For example, in UTC+2 the picked Jan 5 00:00 UTC minus 2 h is Jan 4 22:00 UTC, which
            // is Jan 5 00:00 local.
            timeZoneCalendar.add(Calendar.MILLISECOND, -millisToSubtract)
            // Only reached when a day is selected; with no selection, the dialog is still
            // dismissed but no value is sent.
            onCellValueSet(timeZoneCalendar)
          }
          onDialogDismissed()
        }
      ) {
        Text(stringResource(id = android.R.string.ok))
      }
    },
    dismissButton = {
      TextButton(
        onClick = onDialogDismissed
      ) {
        Text(stringResource(id = android.R.string.cancel))
      }
    },
  ) {
    DatePicker(
      state = datePickerState,
      showModeToggle = true,
    )
  }
}

private fun readCurrentDate(currentDate: MutableState<Calendar>): Calendar {
  return currentDate.value
}
