/*
 * Groups a calendar view's default position with an optional display mode and a nullable flag that
 * defaults to false. The display mode is wrapped in ApiOptional and handled by OptionalSerializer,
 * so None stays distinct from any chosen mode.
 */
package com.telsavik.http.models.interfaces.calendars

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * position has no default, so decoding fails when that field is missing.
 */
@Serializable
data class ApiCalendarViewDefaultPositionAndDisplayMode(
    // Omitted from the output entirely while unset.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val displayMode: ApiOptional<ApiCalendarDisplayMode> = ApiOptional.None,
    val position: ApiCalendarPosition,
    val shouldSetForAllVisits: Boolean? = false
)
