/*
 * Serializable pairing of a pivot-table dimension's sort type with its sort order.
 */
package com.telsavik.http.models.interfaces.pivottable

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be supplied.
 */
@Serializable
data class ApiPivotTablePageElementDimensionSort(
    val type: ApiPivotTablePageElementDimensionSortType,
    val order: ApiPivotTablePageElementDimensionSortOrder,
)
