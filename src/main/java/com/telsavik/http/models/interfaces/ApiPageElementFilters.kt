/*
 * Turns a page element's filters into query filter specs: toQueryFiltersSpec keeps the top-level
 * conjunction and maps each filter through toQueryFilterSpec, which recurses into nested groups.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import kotlinx.serialization.Serializable

/**
 * Filters set on a page element: [filterSet] joined by [conjunction].
 */
@Serializable
data class ApiPageElementFilters(
    val conjunction: ApiConjunction,
    val filterSet: List<ApiPageElementFilter> = emptyList(),
)

/** The page element's filters as a query's filters: each filter becomes its query spec, nested sets stay nested. */
fun ApiPageElementFilters.toQueryFiltersSpec(): ApiQueryFiltersSpec =
    ApiQueryFiltersSpec(conjunction = conjunction, filterSet = filterSet.map { it.toQueryFilterSpec() })

/**
 * The when has no else branch, so a new ApiPageElementFilter subtype fails to compile until it
 * gets a branch; for example, a nested group of two comparisons becomes an
 * ApiQueryNestedFilterSpec holding two column comparison specs.
 */
fun ApiPageElementFilter.toQueryFilterSpec(): ApiQueryFilterSpec = when (this) {
    is ApiPageElementFilter.ApiPageElementColumnComparisonFilter ->
        ApiQueryColumnComparisonFilterSpec(columnId, operator, value, operatorOptions)
    is ApiPageElementFilter.ApiPageElementNestedFilter ->
        ApiQueryNestedFilterSpec(conjunction, filterSet.map { it.toQueryFilterSpec() })
}
