/*
 * Shows a modal bottom sheet where the user picks a custom date range, using one Material 3 date
 * picker for the start and one for the end. The public entry point owns both picker states, limits
 * the end picker to days on or after the start, and reports each change through onDateChanged as a
 * start-to-end pair of UTC millis. The private content composable draws the title and two rows.
 * Each row shows its date and toggles an inline calendar, and at most one calendar is open at a
 * time.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.testdata.BooleanPreviewParameterProvider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomRangeInputBottomSheet(
    @StringRes title: Int?,
    dateRange: Pair<Long, Long>?,
    onDismissRequest: () -> Unit,
    onDateChanged: (Pair<Long, Long>) -> Unit,
) {
    // A null title resource gives an empty header, not a missing one.
    val titleString = if (title != null) stringResource(title) else ""
    // With no dateRange, the start stays unselected, while the end below falls back to the current
    // time.
    val startDatePickerState = rememberDatePickerState(initialSelectedDateMillis = dateRange?.first)
    val endDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateRange?.second ?: Date().time,
        selectableDates = object : SelectableDates {
            // The end picker calls this for each day it draws. It reads the start state live, so
            // days before a newly chosen start are disabled as soon as the start changes.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return if (startDatePickerState.selectedDateMillis != null) {
                    utcTimeMillis >= startDatePickerState.selectedDateMillis!!
                } else {
                    true
                }
            }
        },
    )
    // Keeps the reported range valid: an end date before the new start is moved up to the start.
    LaunchedEffect(startDatePickerState.selectedDateMillis) {
        // Nothing is reported while the start is null. Example: moving the start to 1_000 while
        // the end is 500 sets the end to 1_000 and reports (1_000, 1_000). If the end is null, the
        // reported end is the start itself.
        startDatePickerState.selectedDateMillis?.let { start ->
            val enforcedEnd = endDatePickerState.selectedDateMillis?.coerceAtLeast(start)
            endDatePickerState.selectedDateMillis = enforcedEnd
            onDateChanged(start to (endDatePickerState.selectedDateMillis?.coerceAtLeast(start) ?: start))
        }
    }

    // This also runs after the start effect rewrites the end, so a single start change can report
    // the range twice. It stays silent until both ends are set.
    LaunchedEffect(endDatePickerState.selectedDateMillis) {
        val start = startDatePickerState.selectedDateMillis
        val end = endDatePickerState.selectedDateMillis
        if (start != null && end != null) {
            onDateChanged(start to end)
        }
    }

    ModalSheetContent(
        onDismissRequest = onDismissRequest,
        title = titleString,
        startDatePickerState = startDatePickerState,
        endDatePickerState = endDatePickerState,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalSheetContent(
    onDismissRequest: () -> Unit,
    title: String,
    startDatePickerState: DatePickerState,
    endDatePickerState: DatePickerState,
) {
    // Skipping the partial state makes the sheet open fully expanded, which leaves room for the
    // inline calendars.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // These flags are remembered only inside the sheet, so both calendars start collapsed each
    // time the sheet is composed again.
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.sentryTag("ModalSheetContent"),
        sheetState = modalBottomSheetState,
    ) {
        Column(
            modifier = Modifier.sentryTag("ModalSheetContent")
                .padding(vertical = Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.xlarge),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.sentryTag("ModalSheetContent")
                    .then(
                        Modifier.padding(
                            horizontal = Spacing.xlarge,
                        ),
                    ),
                style = AirtableTheme.typography.header.large,
            )

            // Closing the end calendar before toggling keeps only one calendar open. Tapping the
            // start row while the end calendar is open closes the end and opens the start.
            TextWithPickerView(
                pickerState = startDatePickerState,
                title = R.string.date_modifier_range_start_title,
                show = showStartPicker,
                onClick = {
                    if (showEndPicker) showEndPicker = false
                    showStartPicker = !showStartPicker
                },
            )

            TextWithPickerView(
                pickerState = endDatePickerState,
                title = R.string.date_modifier_range_end_title,
                show = showEndPicker,
                onClick = {
                    if (showStartPicker) showStartPicker = false
                    showEndPicker = !showEndPicker
                },
            )
        }
    }
}

// Single shared formatter; picker values are UTC millis, so dates are formatted in UTC.
private val customRangeDisplayDateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM).apply {
    // Formatting in UTC keeps the shown day the same as the day picked, whatever the device zone.
    timeZone = TimeZone.getTimeZone("UTC")
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TextWithPickerView(pickerState: DatePickerState, @StringRes title: Int, show: Boolean, onClick: () -> Unit) {
    // An unselected state shows today's date as text, but the state itself stays null until the
    // user picks a day.
    val text = customRangeDisplayDateFormatter.format(pickerState.selectedDateMillis?.let { Date(it) } ?: Date())
    Row(
        modifier = Modifier.sentryTag("TextWithPickerView")
            .then(Modifier.padding(Spacing.large).fillMaxWidth()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.sentryTag("TextWithPickerView")
                .then(Modifier.padding(Spacing.normal).weight(1f)),
            style = AirtableTheme.typography.text.defaultStrong,
        )

        // Clip comes before background, so the fill takes the rounded shape. Clickable comes last,
        // so the tap area covers the padded, clipped chip.
        val textModifier = Modifier.clip(RoundedCornerShape(CornerRadii.large))
            .background(AirtableTheme.colors.background.selectedBlue)
            .padding(Spacing.normal)
            .clickable(onClick = onClick)
        Text(
            text = text,
            modifier = Modifier.sentryTag("TextWithPickerView").then(textModifier),
            color = AirtableTheme.colors.blueExtended.normal,
            style = AirtableTheme.typography.text.defaultStrong,
        )
    }
    // The calendar expands below the row it belongs to, inside the sheet's column.
    AnimatedVisibility(
        modifier = Modifier.sentryTag("TextWithPickerView"),
        visible = show,
    ) {
        // With the title, headline and mode toggle removed, only the calendar grid shows, and the
        // date text above acts as the heading.
        DatePicker(
            state = pickerState,
            modifier = Modifier.sentryTag("TextWithPickerView"),
            title = null,
            headline = null,
            showModeToggle = false,
        )
    }
}

/**
 * Renders the row once for each value from the boolean provider, so both the collapsed and
 * expanded layouts can be checked. It uses previewDummy values for the state and the click
 * handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun TextWithPickerViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) show: Boolean,
) = AirtableTheme {
    // A column wrapper is needed because the row and its calendar are emitted as siblings.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TextWithPickerView(
            pickerState = previewDummy(),
            title = R.string.date_modifier_range_start_title,
            show = show,
            onClick = previewDummy(),
        )
    }
}
