/*
 * Pairs a measured child with the day column, pixel position and row that the week layout computes
 * for placing it.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.ui.layout.Placeable
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState

data class WeekDayEventPlaceable(
    val placeable: Placeable,
    val dayOfWeek: Int,
    val yPosition: Int,
    val xPosition: Int,
    val event: CalendarPageElementRowState,
)
