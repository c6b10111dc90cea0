/*
 * Shows the calendar display modes (month, week, day, unscheduled) as rows in a modal bottom sheet
 * and reports which one the user taps. ChangeCalendarViewModeBottomSheet wraps the content in
 * ModalBottomSheet only while isVisible is true. The content builds each row with
 * CalendarBottomSheetButton and sends every tap through one wrapper lambda before it reaches the
 * caller. Nothing here closes the sheet after a pick: it stays open until the caller passes
 * isVisible as false.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.bottomsheet

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.calendar.getIcon
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode

/**
 * Swipe-down and scrim taps go only to onBottomSheetDismissed, while row taps go only to
 * onCalendarViewSelected, so the caller handles closing in both paths.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeCalendarViewModeBottomSheet(
    isVisible: Boolean,
    currentCalendarViewMode: CalendarDisplayMode,
    onBottomSheetDismissed: () -> Unit,
    onCalendarViewSelected: (CalendarDisplayMode?) -> Unit,
) {
    if (isVisible) {
        // This state is remembered inside the if branch, so it is dropped when isVisible turns
        // false and a fresh sheet state is created on the next showing.
        val state = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = onBottomSheetDismissed,
            sheetState = state,
        ) {
            InterfacesSwitchCalendarViewBottomSheetContent(
                currentDisplayMode = currentCalendarViewMode,
                onCalendarViewSelected = onCalendarViewSelected
            )
        }
    }
}

/**
 * Holds no sheet of its own, so it can be composed on its own, as the preview below does.
 */
@Composable
fun InterfacesSwitchCalendarViewBottomSheetContent(
    currentDisplayMode: CalendarDisplayMode,
    onCalendarViewSelected: (CalendarDisplayMode?) -> Unit,
) {
    // Picking the mode that is already shown reports null instead of the mode
    val onModeSelected: (CalendarDisplayMode) -> Unit = { calendarDisplayMode ->
        if (currentDisplayMode != calendarDisplayMode) {
            // Example: with WEEK current, tapping DAY sends DAY here, while tapping WEEK falls
            // through to the null branch below.
            onCalendarViewSelected(calendarDisplayMode)
        } else {
            onCalendarViewSelected(null)
        }
    }
    // Navigation-bar inset padding comes first so the rows stay above the system navigation bar.
    // Horizontal padding comes last, so it insets the rows inside the full-width column.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(bottom = Spacing.large)
            .fillMaxWidth()
            .heightInBottomSheetScreenPercentageMax()
            .padding(horizontal = Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The rows appear in this fixed order. Each row compares its own mode with
        // currentDisplayMode, and the four modes are distinct enum values, so at most one row
        // shows the check mark.
        CalendarBottomSheetButton(
            labelId = R.string.calendar_view_mode_month,
            isSelected = currentDisplayMode == CalendarDisplayMode.MONTH,
            mode = CalendarDisplayMode.MONTH,
            onCalendarViewSelected = onModeSelected,
        )
        CalendarBottomSheetButton(
            labelId = R.string.calendar_view_mode_week,
            isSelected = currentDisplayMode == CalendarDisplayMode.WEEK,
            mode = CalendarDisplayMode.WEEK,
            onCalendarViewSelected = onModeSelected,
        )
        CalendarBottomSheetButton(
            labelId = R.string.calendar_view_mode_day,
            isSelected = currentDisplayMode == CalendarDisplayMode.DAY,
            mode = CalendarDisplayMode.DAY,
            onCalendarViewSelected = onModeSelected,
        )
        CalendarBottomSheetButton(
            labelId = R.string.calendar_view_mode_unscheduled,
            isSelected = currentDisplayMode == CalendarDisplayMode.UNSCHEDULED,
            mode = CalendarDisplayMode.UNSCHEDULED,
            onCalendarViewSelected = onModeSelected,
        )
    }
}

/**
 * The clickable modifier comes before the padding, so the whole padded row is the tap target, not
 * just the icon and text.
 */
@Composable
private fun CalendarBottomSheetButton(
    @StringRes labelId: Int,
    isSelected: Boolean,
    mode: CalendarDisplayMode,
    onCalendarViewSelected: (CalendarDisplayMode) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onCalendarViewSelected(mode) },
            )
            .padding(Spacing.normal),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.small)
    ) {
        // The mode icon has a null contentDescription, so screen readers get the row's meaning
        // from the label text.
        Icon(
            painter = painterResource(mode.getIcon()),
            contentDescription = null,
        )
        // weight(1f) gives the label all leftover width, which pushes the check icon to the end
        // edge of the row.
        Text(
            text = stringResource(labelId),
            modifier = Modifier
                .weight(1f)
                .padding(Spacing.large, Spacing.small),
        )
        // Only the row for the current mode gets this trailing check icon.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
            )
        }
    }
}

@Composable
@Preview
private fun CalendarBottomSheetButtonPreview() {
    // Previews the selected state of a single row, with the check mark shown.
    CalendarBottomSheetButton(
        labelId = R.string.calendar_view_mode_month,
        isSelected = true,
        mode = CalendarDisplayMode.MONTH,
        onCalendarViewSelected = {}
    )
}

@Composable
@Preview
private fun InterfacesSwitchCalendarViewBottomSheetContentPreview() {
    // Previews the full list with MONTH current; taps do nothing here.
    InterfacesSwitchCalendarViewBottomSheetContent(
        currentDisplayMode = CalendarDisplayMode.MONTH,
        onCalendarViewSelected = {}
    )
}
