/*
 * Tags a layout child with an index and event, discarding any parent data already set.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class DayParentData(val index: Int, val event: CalendarPageElementRowState) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@DayParentData
}
