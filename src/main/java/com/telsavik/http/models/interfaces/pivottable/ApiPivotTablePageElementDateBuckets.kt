/*
 * Lists date bucket sizes and recurring periods for pivot table page elements, with serialization
 * handled by the enum's own companion object.
 */
package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiPivotTablePageElementDateBuckets.Companion::class)
enum class ApiPivotTablePageElementDateBuckets {
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    YEAR,
    DAY_OF_WEEK,
    MONTH_OF_YEAR,
    QUARTER_OF_YEAR,
    UNKNOWN;

    /**
     * The companion gets every entry plus UNKNOWN as arguments, so UNKNOWN must stay declared.
     */
    companion object : EnumUnknownFallbackSerializer<ApiPivotTablePageElementDateBuckets>(entries, UNKNOWN)
}
