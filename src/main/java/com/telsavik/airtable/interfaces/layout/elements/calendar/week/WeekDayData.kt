/*
 * Carries one event's first and last day columns, its vertical slot and the row itself down to the
 * parent layout as Compose parent data.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState

internal class WeekDayData(
    val dayOfWeekStart: Int,
    val dayOfWeekEnd: Int,
    val yIndex: Int,
    val event: CalendarPageElementRowState,
) : ParentDataModifier {
    /**
     * Difference between the end and start columns; for example, start 2 and end 4 gives 2, and a
     * single-day event gives 0.
     */
    val eventSpan = dayOfWeekEnd - dayOfWeekStart

    /**
     * Ignores any incoming parentData and returns this object, so the parent layout reads this
     * WeekDayData for the child.
     */
    override fun Density.modifyParentData(parentData: Any?): Any {
        return this@WeekDayData
    }
}
