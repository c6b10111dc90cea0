/*
 * Draws the calendar header: the active month and year as a title that takes all free width,
 * followed by two icon buttons. The first button's icon follows the current display mode through
 * getIcon and fires onChangeViewMode; the second fires onAction. Both callbacks default to doing
 * nothing, which lets the preview below render the header without passing any handlers.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import java.time.YearMonth

@Composable
fun CalendarTitle(
    currentCalendarViewMode: CalendarDisplayMode,
    activeMonth: YearMonth,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    onChangeViewMode: () -> Unit = {},
) {
    // Children align to the top, so when the Row is taller than its content, as in the full-size
    // preview, the title and buttons sit along its top edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The caller's modifier is applied to the Row only, so padding or sizing
        // given by the caller affects the title once.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = activeMonth.displayText(),
            style = AirtableTheme.typography.header.default,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )
        // A tap only reports the request; changing the mode is left to the caller, and the icon
        // changes once a new currentCalendarViewMode is passed in.
        IconButton(onClick = onChangeViewMode) {
            Icon(
                modifier = Modifier.size(IconSizes.medium),
                painter = painterResource(currentCalendarViewMode.getIcon()),
                contentDescription = stringResource(R.string.calendar_view_mode_change_timescale)
            )
        }
        // This date-range icon keeps the Icon's default size, unlike the mode icon above, which is
        // set to IconSizes.medium.
        IconButton(onClick = onAction) {
            Icon(
                painter = painterResource(R.drawable.calendar_date_range),
                contentDescription = stringResource(R.string.calendar_view_action_calendar_days)
            )
        }
    }
}

@PreviewLightDark
@Composable
fun CalendarTitlePreview() {
    CalendarTitle(
        modifier = Modifier.fillMaxSize(),
        activeMonth = YearMonth.now(),
        currentCalendarViewMode = CalendarDisplayMode.MONTH,
    )
}
