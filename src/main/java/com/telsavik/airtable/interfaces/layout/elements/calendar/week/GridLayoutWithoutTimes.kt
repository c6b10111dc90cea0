/*
 * Each event is drawn as one tile in a week grid. GridLayoutWithoutTimes puts every tile into the
 * single content slot of a multi-content Layout, and GridLayoutMeasurePolicy measures and places
 * them. That policy casts each child's parent data to WeekDayData, so every child's modifier chain
 * must supply it. WeekDayComposable does this by passing the row's slot index, the event and the
 * page's date range to eventData.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.createCalendarEventCallback
import com.telsavik.airtable.interfaces.layout.elements.calendar.eventBorder
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks

val borderSize = 1.dp

/**
 * Height of a single event row in the week grid.
 */
internal val eventHeight = 60.dp


/**
 * Lays out the week's events in a grid of seven day columns, one row per event slot.
 */
@Composable
internal fun GridLayoutWithoutTimes(
    events: List<CalendarPageElementRowState>,
    dayComposable: @Composable WeekDayScope.(CalendarPageElementRowState) -> Unit,
) {
    // We don't need to show empty grid times with no events.
    if (events.isEmpty()) {
        // Returning early also keeps the measure policy away from an empty child list, where its
        // maxOf call would throw.
        return
    }

    // Only one content lambda is passed, so the measure policy reads every event tile from
    // measurables[0].
    Layout(
        contents = listOf<@Composable () -> Unit>({
            events.forEach {
                // dayComposable runs with WeekDayScope as its receiver, so scope helpers such as
                // WeekDayComposable can be called inside it.
                WeekDayScope.dayComposable(it)
            }
        }),
        measurePolicy = GridLayoutMeasurePolicy,
    )
}

/**
 * A single event tile, placed in the week grid at its day and row slot.
 */
@Composable
fun WeekDayScope.WeekDayComposable(
    page: CalendarWeekPageItem,
    event: CalendarPageElementRowState,
    navigationCallbacks: InterfaceNavigationCallbacks,
) {
    // Events without a color resource fall back to a light gray from the theme.
    val backgroundColor = if (event.color != null) {
        colorResource(event.color)
    } else {
        AirtableTheme.colors.grayExtended.light2
    }

    // A row missing from weekEventRowToSlotIndexMap gets slot 0 and lands in the top row. Slot 2
    // is placed two event heights (120dp) down.
    Box(
        modifier = Modifier
            .eventData(
                page.weekEventRowToSlotIndexMap[event.compositeRowId]?.index ?: 0,
                event,
                page.dateRange,
            )
            .padding(top = Spacing.xxsmall)
            .fillMaxWidth()
            .padding(horizontal = Spacing.xxsmall)
            .optionalClickable(event.createCalendarEventCallback(navigationCallbacks))
            .eventBorder(backgroundColor)
            .background(backgroundColor)
    ) {
        // The text color is derived from the background so the title stays readable on any event
        // color.
        Text(
            text = event.title,
            modifier = Modifier
                .padding(Spacing.xsmall)
                .background(backgroundColor)
                .fillMaxWidth(),
            color = backgroundColor.textOverlayColor(),
            style = AirtableTheme.typography.text.smallNormal,
        )
    }
}
