package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Rows of a table whose primary value matches a search string, with the columns to show them.
 */
@Serializable
data class ApiApplicationReadRowsMatchingNamesResponse(
    val columnsById: Map<String, ApiColumn>,
    val columnOrder: List<ApiColumnVisibilityObject>,
    val rowResults: List<ApiRowJson>,
    val hasMoreResults: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val signedUserContentUrls: ApiOptional<Map<String, String>> = ApiOptional.None,
)
