/*
 * Draws one day's slice of an event bar in a Sunday-to-Saturday week, then overlays the event
 * title. The first when picks the slice shape, checking single-day first, then start edge, then
 * end edge. The title is widened to cover the event's span within the current week. It is shifted
 * left by this day's offset from the start of that span, so the title lines up with the first tile
 * of the span.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telsavik.airtable.android.core.lib.utils.daysBetween
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.theme.color.textOverlayColor
import com.kizitonwose.calendar.core.CalendarDay
import io.sentry.compose.SentryModifier.sentryTag
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters

/**
 * Content of the DayEventHorizontalBar.
 * Shows the bar indicator matching the day's position in the event and the event title on top of it.
 */
internal class DayEventBarContent(
    private val isSingleDay: Boolean,
    private val index: Int,
    private val event: CalendarPageElementRowState,
    private val isStartEdge: Boolean,
    private val modifierWithEventData: Modifier,
    private val tileBackgroundColor: Color,
    private val isEndEdge: Boolean,
    private val day: CalendarDay,
) {
    /**
     * The scope's maxWidth gives the width of one day tile, which all title sizing is based on.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The order of the branches matters: a day flagged both single-day and edge gets the
        // single-day indicator, and a day flagged as both edges gets the start edge.
        when {
            isSingleDay -> {
                // The single-day indicator gets only the index and the event, not the background
                // color or the event-data modifier.
                SingleDayIndicator(index, event)
            }
            isStartEdge -> {
                MultiDayIndicatorEdge(
                    isStartEdge = true,
                    modifier = Modifier
                        .sentryTag("DayEventHorizontalBar")
                        .then(modifierWithEventData),
                    color = tileBackgroundColor,
                )
            }
            isEndEdge -> {
                MultiDayIndicatorEdge(
                    isStartEdge = false,
                    modifier = Modifier
                        .sentryTag("DayEventHorizontalBar")
                        .then(modifierWithEventData),
                    color = tileBackgroundColor,
                )
            }
            else -> {
                // Days that are neither the first nor the last of a multi-day event draw the
                // middle segment.
                MultiDayIndicatorMiddle(
                    color = tileBackgroundColor,
                    modifier = Modifier
                        .sentryTag("DayEventHorizontalBar")
                        .then(modifierWithEventData),
                )
            }
        }

        // Calculate the day position within the event's bar for proper text alignment
        val eventStartDate = event.startDate
        // The offset in tiles from the span's first visible day to this day. For example, for an
        // event that started the previous Friday, a Wednesday gives Sunday→Wednesday = 3. If the
        // start date is null, the offset is 0.
        val currentWeekDayPosition = if (eventStartDate != null) {
            val weekStart = day.date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            val effectiveWeekStart = maxOf(weekStart, eventStartDate.toLocalDate())
            // A day before the event start would give a negative count, which is clamped to 0.
            effectiveWeekStart.daysBetween(day.date).toInt().coerceAtLeast(0)
        } else {
            0
        }

        // The number of days in this week's span, minus one. For example, for an event running
        // Tuesday to the next Monday, a Thursday gives Tuesday→Saturday = 4. If the start or end
        // date is null, the result is 0.
        val eventDurationInWeek = if (eventStartDate != null) {
            val eventEndDate = event.endDate
            eventEndDate?.let {
                val weekStart = day.date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                val effectiveWeekStart = maxOf(weekStart, eventStartDate.toLocalDate())
                // The Saturday on or after this day closes the week that began on the Sunday
                // above.
                val weekEnd = day.date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
                val effectiveWeekEnd = minOf(weekEnd, it.toLocalDate())
                effectiveWeekStart.daysBetween(effectiveWeekEnd).toInt().coerceAtLeast(0)
            } ?: 0
        } else {
            0
        }

        // Create text modifier that positions content correctly within the event's visual bar
        val tileWidth = scope.maxWidth
        // One tile per day of the span. With a duration of 4, the title is 5 tiles wide.
        val expandedTouchArea = tileWidth.times(eventDurationInWeek + 1)
        // The title is moved left by one tile per day of offset. For Thursday in the example
        // above, the offset is 2, so it moves back 2 tiles to Tuesday's tile.
        val offsetPosition = tileWidth.times(-currentWeekDayPosition)

        // Unbounded wrapContentWidth lets the title be laid out wider than the single cell it is
        // composed in.
        val textFittedToBar = modifierWithEventData
            .wrapContentWidth(align = Alignment.Start, unbounded = true)
            .height(height = eventHeight)
            .requiredWidth(width = expandedTouchArea)
            .width(width = tileWidth)
            .offset(x = offsetPosition, y = 0.dp)
            .padding(horizontal = Spacing.xsmall, vertical = 0.dp)
            .wrapContentHeight(align = Alignment.CenterVertically)

        val immovableTextModifier = textFittedToBar

        // The text color is derived from the tile color so the title stays readable on it.
        val textContrastColor = tileBackgroundColor.textOverlayColor()
        val eventTitleFontStyle = TextStyle(
            color = textContrastColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.W500,
        )
        // The title is limited to one line and ellipsized at the span's width.
        BasicText(
            text = event.title,
            // Tag the event title with Sentry
            modifier = Modifier.sentryTag("DayEventHorizontalBar").then(immovableTextModifier),
            style = eventTitleFontStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
