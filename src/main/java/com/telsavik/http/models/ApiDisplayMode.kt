/*
 * Names the display modes that serialize by string; each @SerialName matches its value, and both
 * must change together or serialized and in-code names diverge.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiDisplayMode(val value: String) {
    @SerialName("month")
    MONTH("month"),
    @SerialName("twoWeek")
    TWO_WEEK("twoWeek"),
    @SerialName("week")
    WEEK("week"),
    @SerialName("threeDay")
    THREE_DAY("threeDay"),
    @SerialName("day")
    DAY("day"),
}
