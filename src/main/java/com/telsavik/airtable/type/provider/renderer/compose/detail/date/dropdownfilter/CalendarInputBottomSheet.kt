/*
 * Shows a full-height modal bottom sheet with a title and a Material 3 calendar, seeded from the
 * caller's epoch-millis value and reporting each new selection through onDateChanged. The caller
 * owns the value. The picker state is remembered inside the sheet content, so currentValue only
 * seeds it when that content first composes; later changes to currentValue do not move the
 * selection. Dismissal is passed straight to onDismissRequest without touching the selection.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A modal bottom sheet for selecting a date using a calendar picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarInputBottomSheet(
    @StringRes titleResId: Int?,
    currentValue: Long?,
    onDismissRequest: () -> Unit,
    onDateChanged: (Long) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to its expanded height instead of
    // stopping at a half-height state first.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // A null resource id gives an empty title, so the Text still takes a slot in the column and
    // its spacing remains.
    val title = titleResId?.let { stringResource(it) } ?: ""

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        // Initialize the date picker state with the current value in the parent's source of truth
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = currentValue,
        )

        // Report calendar selection changes back to the caller.
        val selectedDateMillis = datePickerState.selectedDateMillis
        // Keyed on the selected millis, so the effect restarts on each new selection and also runs
        // once at first composition; with currentValue = 0 the caller immediately receives
        // onDateChanged(0) before any tap.
        LaunchedEffect(selectedDateMillis) {
            // A null selection is skipped, so clearing the date never reaches the caller and the
            // callback only ever receives non-null millis.
            datePickerState.selectedDateMillis?.let { onDateChanged(it) }
        }

        // Only the title gets horizontal padding; the DatePicker keeps its own internal insets.
        Column(
            modifier = Modifier
                .padding(vertical = Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.xlarge),
            horizontalAlignment = Alignment.Start,
        ) {
            // Dialog title
            Text(
                title,
                modifier = Modifier
                    .padding(horizontal = Spacing.xlarge),
                style = AirtableTheme.typography.header.large,
            )

            // Calendar picker
            DatePicker(
                state = datePickerState,
                title = null,
                showModeToggle = false,
            )
        }
    }
}

/**
 * With a null title and value, the preview shows an empty title and no selection, so the effect
 * never calls onDateChanged.
 */
@Preview
@Composable
private fun CalendarInputBottomSheetPreview() {
    AirtableTheme {
        CalendarInputBottomSheet(
            titleResId = null,
            currentValue = null,
            onDismissRequest = {},
            onDateChanged = {},
        )
    }
}
