/*
 * Rewrites query filter specs so that special-value placeholders in column comparison values are
 * resolved, recursing through nested and foreign-key filter sets. A single top-level spec takes
 * Instant.now() once. That instant is then passed through the internal and private overloads, so
 * every placeholder in one spec tree resolves against the same date.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import dagger.Reusable
import java.time.Instant
import javax.inject.Inject

@Reusable
class ResolveFilterSpecialValuesUseCase @Inject constructor(
    private val resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
) {
    /**
     * Only filterSet is rewritten; copy keeps every other field of the spec.
     */
    fun invoke(
        queryFiltersSpec: ApiQueryFiltersSpec
    ): ApiQueryFiltersSpec = queryFiltersSpec.copy(
        filterSet = invoke(queryFiltersSpec.filterSet)
    )

    /**
     * Each element goes through the public single-spec overload, so each element takes its own
     * Instant.now(). Two elements of one list can therefore resolve against slightly different
     * instants.
     */
    fun invoke(queryFilterSpecs: List<ApiQueryFilterSpec>): List<ApiQueryFilterSpec> = queryFilterSpecs.map {
        invoke(it)
    }

    /**
     * Takes the time once per top-level call and passes it down to nested and foreign-key
     * filter sets.
     */
    fun invoke(queryFilterSpec: ApiQueryFilterSpec): ApiQueryFilterSpec = invoke(queryFilterSpec, Instant.now())

    // Takes the current date explicitly so the date used for special values can be fixed by the caller
    internal fun invoke(
        queryFilterSpec: ApiQueryFilterSpec,
        currentDate: Instant,
    ): ApiQueryFilterSpec = when (queryFilterSpec) {
        is ApiQueryRowIdsFilterSpec -> queryFilterSpec
        is ApiQueryColumnComparisonFilterSpec -> {
            // A comparison with no value has nothing to resolve and is returned as is. A present
            // value is resolved with the shared date.
            val specs = queryFilterSpec.value
            if (specs != null) {
                queryFilterSpec.copy(
                    value = resolveSpecialValueForJsonObject(specs, currentDate)
                )
            } else {
                queryFilterSpec
            }
        }
        is ApiQueryNestedFilterSpec -> queryFilterSpec.copy(
            filterSet = invoke(queryFilterSpec.filterSet, currentDate)
        )

        is ApiQueryForeignKeyFilterSpec -> queryFilterSpec.copy(
            foreignTableFilter = queryFilterSpec.foreignTableFilter?.let {
                // A missing foreign table filter stays null rather than being replaced.
                invoke(it, currentDate)
            }
        )
    }

    /**
     * Unlike the public list overload, this keeps the caller's date for every element.
     */
    private fun invoke(
        queryFilterSpecs: List<ApiQueryFilterSpec>,
        currentDate: Instant,
    ): List<ApiQueryFilterSpec> = queryFilterSpecs.map {
        invoke(it, currentDate)
    }
}
