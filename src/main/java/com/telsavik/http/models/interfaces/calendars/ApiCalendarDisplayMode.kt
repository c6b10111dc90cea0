/*
 * Lists calendar display modes; each serializes to the same lowercase string its mode property
 * holds.
 */
package com.telsavik.http.models.interfaces.calendars

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiCalendarDisplayMode(val mode: String) {
    @SerialName("month")
    MONTH("month"),

    @SerialName("day")
    DAY("day"),

    @SerialName("week")
    WEEK("week")
}
