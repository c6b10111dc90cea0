/*
 * Serializable model that pairs a query source with filters and sorts, both of which may be left
 * unset.
 */
package com.telsavik.http.models.query

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Filters or sorts left at ApiOptional.None are omitted from encoded output, while any other value
 * is written.
 */
@Serializable
data class ApiPageElementQuery(
    val source: ApiPageElementQuerySource,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val filters: ApiOptional<ApiQueryFiltersSpec> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val sorts: ApiOptional<List<ApiQuerySortSpec>> = ApiOptional.None,
)
