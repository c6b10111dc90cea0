/*
 * Serializable pivot-table dimension grouping options, both wrapped in ApiOptional and encoded
 * with OptionalSerializer.
 */
package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Callers may omit either argument; it then stays ApiOptional.None.
 */
@Serializable
data class ApiPivotTablePageElementDimensionGrouping(
    @Serializable(with = OptionalSerializer::class)
    val shouldSplitMultipleValues: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val bucketDateValuesBy: ApiOptional<ApiPivotTablePageElementDateBuckets> = ApiOptional.None,
)
