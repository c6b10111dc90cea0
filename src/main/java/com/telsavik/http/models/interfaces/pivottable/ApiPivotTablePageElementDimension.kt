/*
 * Describes one pivot table dimension: the column it is built on, plus an optional grouping, sort,
 * and flags for showing totals and the label, each held as an ApiOptional.
 */
package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Only columnId is required. Every other field defaults to ApiOptional.None and uses
 * OptionalSerializer, so a field missing from input stays None rather than getting a concrete
 * value.
 */
@Serializable
public data class ApiPivotTablePageElementDimension(
    val columnId: ColumnId,
    @Serializable(with = OptionalSerializer::class)
    val grouping: ApiOptional<ApiPivotTablePageElementDimensionGrouping> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val sort: ApiOptional<ApiPivotTablePageElementDimensionSort> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldShowTotalValues: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldShowLabel: ApiOptional<Boolean> = ApiOptional.None,
)
