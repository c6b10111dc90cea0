package com.telsavik.http.models.interfaces

import com.telsavik.http.models.ApiConjunction
import kotlinx.serialization.Serializable

/**
 * Filters set on a page element: [filterSet] joined by [conjunction].
 */
@Serializable
data class ApiPageElementFilters(
    val conjunction: ApiConjunction,
    val filterSet: List<ApiPageElementFilter> = emptyList(),
)
