/*
 * Groups a calendar position, an optional date and a flag, and as a plain class it is compared by
 * identity.
 */
package com.telsavik.airtable.model.lib.interfaces.calendars

import java.time.LocalDate

class CalendarDefaultPosition(
	val position: CalendarPosition,
	val date: LocalDate?,
	val shouldSetForAllVisits: Boolean,
)
