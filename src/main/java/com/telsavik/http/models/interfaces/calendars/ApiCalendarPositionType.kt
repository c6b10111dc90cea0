/*
 * Names the ways a calendar chooses its initial position; each constant's type string equals the
 * name it is serialized as.
 */
package com.telsavik.http.models.interfaces.calendars

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiCalendarPositionType(val type: String) {
    @SerialName("currentDate")
    CURRENT_DATE("currentDate"),

    @SerialName("recordClosestToCurrentDate")
    RECORD_CLOSEST_TO_CURRENT_DATE("recordClosestToCurrentDate"),

    @SerialName("exactDate")
    EXACT_DATE("exactDate"),
}
