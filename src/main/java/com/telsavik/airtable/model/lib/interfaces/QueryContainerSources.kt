package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import kotlinx.serialization.Serializable

/**
 * Describes one page element output, keyed by outputId, with its query source and the filters,
 * sorts and search text applied on top of it.
 */
@Serializable
data class QueryContainerSources(
    val outputId: PageElementOutputId,
    val querySource: ApiPageElementQuerySource,
    val filtersSpec: ApiQueryFiltersSpec?,
    val sortSpecs: List<ApiQuerySortSpec>?,
    val searchText: String?,
)
