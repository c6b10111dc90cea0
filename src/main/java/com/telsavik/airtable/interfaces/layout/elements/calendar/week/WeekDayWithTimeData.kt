/*
 * Carries one event's placement on the week grid as Compose parent data: its day column, start and
 * end slots, horizontal slot and share of the width.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState

internal class WeekDayWithTimeData(
    val dayOfWeekStart: Int,
    val startTime: Int,
    val endTime: Int,
    val xIndex: Int,
    val weight: Float,
    val event: CalendarPageElementRowState,
): ParentDataModifier {
    /**
     * Height of the event in slots, for example start 36 and end 40 give 4.
     */
    val eventSpan = endTime - startTime
    /**
     * Returns itself and ignores earlier parent data, so the last such modifier in a chain wins.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@WeekDayWithTimeData
}
