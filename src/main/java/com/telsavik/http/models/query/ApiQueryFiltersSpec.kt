/*
 * Combines query filter specs into a single spec. The plus operator checks null and empty sides
 * first, merges two AND specs into one flat list, and otherwise wraps each side as a nested group
 * under AND. sum folds a list through plus, starting from null.
 */
package com.telsavik.http.models.query

import com.telsavik.http.models.ApiConjunction
import kotlinx.serialization.Serializable

/**
 * Top-level filters of a query: [filterSet] joined by [conjunction].
 */
@Serializable
data class ApiQueryFiltersSpec(
    val conjunction: ApiConjunction,
    val filterSet: List<ApiQueryFilterSpec>,
)

operator fun ApiQueryFiltersSpec?.plus(other: ApiQueryFiltersSpec?): ApiQueryFiltersSpec = when {
    /**
     * When both sides are null, the result is an empty AND spec, so plus never returns null.
     */
    this == null -> other ?: ApiQueryFiltersSpec(ApiConjunction.AND, emptyList())
    other == null -> this
    this.filterSet.isEmpty() -> other
    other.filterSet.isEmpty() -> this
    /**
     * Two AND specs merge into one list, so [a] plus [b, c] becomes [a, b, c].
     */
    this.conjunction == ApiConjunction.AND && other.conjunction == ApiConjunction.AND -> ApiQueryFiltersSpec(
        conjunction = ApiConjunction.AND,
        filterSet = this.filterSet + other.filterSet
    )

    // Differing conjunctions: keep each side intact as a nested group joined by AND.
    else -> ApiQueryFiltersSpec(
        conjunction = ApiConjunction.AND,
        filterSet = listOf(
            ApiQueryNestedFilterSpec(
                conjunction = this.conjunction,
                filterSet = this.filterSet
            ),
            ApiQueryNestedFilterSpec(
                conjunction = other.conjunction,
                filterSet = other.filterSet
            )
        )
    )
}

/**
 * An empty list returns null, and a one-element list returns that element unchanged.
 */
fun List<ApiQueryFiltersSpec>.sum(): ApiQueryFiltersSpec? =
    fold(null as ApiQueryFiltersSpec?) { acc, filter -> acc + filter }
