/*
 * Shows a modal dialog where the user picks a time of day for a Calendar, using either a clock
 * dial or keyboard text entry. GridTimePickerDialog builds themed picker colours and a remembered
 * picker state seeded from the Calendar. It passes a mode toggle button and the active picker to
 * AdvancedTimePickerDialog, which lays out the title, picker, toggle, cancel and confirm buttons.
 * Both picker modes share one state, so switching modes keeps the chosen hour and minute.
 * Confirming writes the hour and minute into the passed Calendar, reports it, then dismisses.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

import java.util.Calendar

/**
 * Time dialog for a grid cell; initialDate is both the starting value and the object that confirm
 * mutates and hands back through onCellValueSet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GridTimePickerDialog(
    initiallyShowDial: Boolean = true,
    initialDate: Calendar,
    onDialogDismissed: () -> Unit,
    onCellValueSet: (cellValue: Calendar) -> Unit,
    is24Hour: Boolean,
    modifier: Modifier = Modifier.Companion,
) {
    val timePickerColors = TimePickerDefaults.colors(
        clockDialColor = AirtableTheme.colors.background.subtler,
        clockDialSelectedContentColor = AirtableTheme.colors.foreground.default,
        clockDialUnselectedContentColor = AirtableTheme.colors.foreground.default,
        selectorColor = AirtableTheme.colors.blueExtended.light1,
        containerColor = AirtableTheme.colors.background.default,
        periodSelectorBorderColor = AirtableTheme.colors.lightGray4,
        periodSelectorSelectedContainerColor = AirtableTheme.colors.blueExtended.light1,
        periodSelectorUnselectedContainerColor = AirtableTheme.colors.background.subtler,
        timeSelectorSelectedContentColor = AirtableTheme.colors.foreground.default,
        timeSelectorUnselectedContentColor = AirtableTheme.colors.foreground.default,
        timeSelectorSelectedContainerColor = AirtableTheme.colors.blueExtended.light2,
        timeSelectorUnselectedContainerColor = AirtableTheme.colors.background.subtle,
        periodSelectorSelectedContentColor = AirtableTheme.colors.foreground.default,
        periodSelectorUnselectedContentColor = AirtableTheme.colors.foreground.default,
    )

    // Seeded from HOUR_OF_DAY, which is always 0–23, so 14:30 gives hour 14 whether or not
    // is24Hour is set; is24Hour only changes how the picker displays and accepts the hour.
    val timePickerState = rememberTimePickerState(
        initialDate.get(Calendar.HOUR_OF_DAY),
        initialDate.get(Calendar.MINUTE),
        is24Hour,
    )

    // Remembered so the chosen mode survives recomposition; initiallyShowDial is only read when
    // this state is first created.
    val showDial = remember {
        mutableStateOf(initiallyShowDial)
    }

    // The icon shows the mode the button switches to: a keyboard icon while the dial is visible, a
    // clock icon while text entry is visible. Reading showDial here recomposes the icon when the
    // mode flips.
    val toggleIconPainter = if (showDial.value) {
        painterResource(R.drawable.ic_keyboard_base_icon)
    } else {
        painterResource(R.drawable.ic_clock)
    }

    // Confirm changes only HOUR_OF_DAY and MINUTE on the caller's own Calendar instance, so a
    // Calendar at 09:15:42 confirmed at 14:30 becomes 14:30:42 on the same date. The value is
    // reported before onDialogDismissed runs. Cancel and outside dismissal leave the Calendar
    // untouched.
    AdvancedTimePickerDialog(
        onDismiss = onDialogDismissed,
        onConfirm = {
            initialDate.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            initialDate.set(Calendar.MINUTE, timePickerState.minute)
            onCellValueSet(initialDate)
            onDialogDismissed()
        },
        toggle = {
            IconButton(
                onClick = {
                    showDial.value = !showDial.value
                },
            ) {
                Icon(
                    painter = toggleIconPainter,
                    contentDescription = stringResource(R.string.grid_time_picker_type_toggle),
                    modifier = Modifier.Companion,
                )
            }
        },
    ) {
        // TimePicker and TimeInput read and write the same timePickerState, so the selection
        // carries over when the user toggles between them.
        if (showDial.value) {
            TimePicker(
                state = timePickerState,
                modifier = Modifier.Companion,
                colors = timePickerColors,
            )
        } else {
            TimeInput(
                state = timePickerState,
                modifier = Modifier.Companion,
                colors = timePickerColors,
            )
        }
    }
}

/**
 * Generic dialog shell: a title, then the caller's content, then a row with the optional toggle at
 * the start and the cancel and confirm buttons at the end. With the default empty toggle, only the
 * buttons show. Cancel calls the same onDismiss as a back press or an outside tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedTimePickerDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    toggle: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Turning off the platform default width lets the dialog take the size its content asks for,
    // rather than a fixed platform width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Intrinsic minimum width and height make the surface wrap its content. The fillMaxWidth
        // title and button row then stretch only to the picker's width, not to the screen.
        Surface(
            modifier = Modifier.Companion
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    color = AirtableTheme.colors.background.default,
                    shape = MaterialTheme.shapes.extraLarge,
                ),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.Companion.padding(Spacing.xlarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally,
            ) {
                // Title
                Text(
                    text = stringResource(R.string.grid_time_picker_dialog_title),
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(bottom = Spacing.xlarge),
                    style = AirtableTheme.typography.header.small,
                )

                content()

                // The weighted Spacer takes all free width, pushing the toggle to the start and
                // both text buttons to the end of this fixed 40dp row.
                Row(
                    modifier = Modifier.Companion
                        .height(40.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    toggle()

                    Spacer(modifier = Modifier.Companion.weight(1f))

                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.Companion,
                    ) {
                        Text(text = stringResource(R.string.date_picker_grid_cancel_button))
                    }

                    TextButton(
                        onClick = onConfirm,
                        modifier = Modifier.Companion,
                    ) {
                        Text(text = stringResource(R.string.date_picker_grid_confirm_button))
                    }
                }
            }
        }
    }
}

/**
 * Preview of the default dial mode with a 12-hour clock, seeded from the current time.
 */
@Preview
@Composable
internal fun GridTimePickerDialogPreview() {
    AirtableTheme {
        GridTimePickerDialog(
            initialDate = Calendar.getInstance(),
            onDialogDismissed = {},
            onCellValueSet = {},
            is24Hour = false,
        )
    }
}

/**
 * Preview that starts in keyboard text-entry mode with a 24-hour clock.
 */
@Preview
@Composable
internal fun GridTimePickerDialDialogPreview() {
    AirtableTheme {
        GridTimePickerDialog(
            initiallyShowDial = false,
            initialDate = Calendar.getInstance(),
            onDialogDismissed = {},
            onCellValueSet = {},
            is24Hour = true,
        )
    }
}
