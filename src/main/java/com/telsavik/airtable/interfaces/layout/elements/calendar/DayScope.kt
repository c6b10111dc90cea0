/*
 * Offers children an eventData modifier that appends DayParentData, letting the enclosing layout
 * read each child's event.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.Modifier

@LayoutScopeMarker
object DayScope {
	fun Modifier.eventData(index: Int, event: CalendarPageElementRowState) = then(
		DayParentData(index, event)
	)
}
