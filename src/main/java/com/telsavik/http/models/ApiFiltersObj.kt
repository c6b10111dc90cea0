package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * A view's filters: the top-level conjunction and its filter expressions.
 */
@Serializable
data class ApiFiltersObj(
    val conjunction: ApiConjunction,
    val filterSet: List<ApiFilterExpression> = emptyList(),
)
