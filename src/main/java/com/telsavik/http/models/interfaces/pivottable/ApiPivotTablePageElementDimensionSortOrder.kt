package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * The companion serializer maps unrecognised strings to UNKNOWN instead of failing, so new server
 * values do not break decoding.
 */
@Serializable(ApiPivotTablePageElementDimensionSortOrder.Companion::class)
enum class ApiPivotTablePageElementDimensionSortOrder {
    /**
     * Sort in ascending order.
     */
    ASCENDING,
    /**
     * Sort in descending order.
     */
    DESCENDING,

    /**
     * This value is produced for unknown enum values when deserializing.
     */
    UNKNOWN;

    /**
     * UNKNOWN must remain an entry, since it is passed as the fallback.
     */
    companion object : EnumUnknownFallbackSerializer<ApiPivotTablePageElementDimensionSortOrder>(entries, UNKNOWN)
}
