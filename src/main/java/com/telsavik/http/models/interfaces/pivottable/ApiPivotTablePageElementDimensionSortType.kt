package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding goes through the companion so an unfamiliar sort type becomes UNKNOWN rather than an
 * error.
 */
@Serializable(ApiPivotTablePageElementDimensionSortType.Companion::class)
enum class ApiPivotTablePageElementDimensionSortType {
    /**
     * Sort by group.
     */
    GROUP,
    /**
     * Sort by value.
     */
    VALUE,

    /**
     * This value is produced for unknown enum values when deserializing.
     */
    UNKNOWN;

    /**
     * The fallback passed here has to be one of entries.
     */
    companion object : EnumUnknownFallbackSerializer<ApiPivotTablePageElementDimensionSortType>(entries, UNKNOWN)
}
