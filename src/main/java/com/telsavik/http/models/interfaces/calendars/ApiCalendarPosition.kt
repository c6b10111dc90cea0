/*
 * Pairs a calendar position type with an optional date string that defaults to null.
 */
package com.telsavik.http.models.interfaces.calendars

import kotlinx.serialization.Serializable

@Serializable
data class ApiCalendarPosition(
    val positionType: ApiCalendarPositionType,
    val startDate: String? = null,
)
