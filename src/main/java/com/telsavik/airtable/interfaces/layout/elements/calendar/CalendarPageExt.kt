package com.telsavik.airtable.interfaces.layout.elements.calendar

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.kizitonwose.calendar.compose.CalendarLayoutInfo
import com.kizitonwose.calendar.core.CalendarMonth
import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

private const val ONE_HUNDRED_PERCENT = 100f

/**
 * Month name, a space, then the year, e.g. "March 2024" by default; the month form follows the
 * default locale.
 */
fun YearMonth.displayText(short: Boolean = false): String = buildString {
    append(month.displayText(short = short))
    append(" ")
    append(year)
}

fun Month.displayText(short: Boolean = true): String {
    return getDisplayName(
        if (short) TextStyle.SHORT else TextStyle.FULL, Locale.getDefault()
    )
}

/**
 * Narrow names can be one letter and repeat across days, so they suit column headers, not unique
 * labels.
 */
fun DayOfWeek.displayText(uppercase: Boolean = true): String {
    return getDisplayName(TextStyle.NARROW, Locale.getDefault()).let {
        if (uppercase) it.uppercase(Locale.getDefault()) else it
    }
}

/**
 * Return a calendar month that is considered the most visible on the calendar that contains [CalendarLayoutInfo].
 *
 * @param viewportPercent Percentage of viewport space to be occupied by a month to be considered the most visible on the calendar.
 */
fun CalendarLayoutInfo.firstMostVisibleMonth(viewportPercent: Float = ONE_HUNDRED_PERCENT / 2f): CalendarMonth? {
    if (visibleMonthsInfo.isEmpty()) return null // Return null if the list of visible months is empty.
    // The threshold is a share of the combined viewport offsets; with the default 50 and offsets 0
    // and 800 it is 400.
    val minimumVisibleHeight = (viewportEndOffset + viewportStartOffset) * viewportPercent / ONE_HUNDRED_PERCENT
    // A month scrolled partly above the start counts only its remaining part (offset + size);
    // otherwise size minus offset is compared, and the first match in list order wins.
    return visibleMonthsInfo.firstOrNull { visibility ->
        if (visibility.offset < 0) visibility.offset + visibility.size >= minimumVisibleHeight
        else visibility.size - visibility.offset >= minimumVisibleHeight
    }?.month
}

/**
 * Exhaustive over every display mode, so a new mode fails to compile until it gets an icon.
 */
fun CalendarDisplayMode.getIcon(): Int = when (this) {
    CalendarDisplayMode.DAY -> R.drawable.ic_rows
    CalendarDisplayMode.WEEK -> R.drawable.calendar_week_timescale
    CalendarDisplayMode.MONTH -> R.drawable.calendar_month_timescale
    CalendarDisplayMode.UNSCHEDULED -> R.drawable.ic_note_blank
}
