/*
 * Serializable response with matching rows, column definitions keyed by id, their display order, a
 * more-results flag and optional signed content URLs.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * A payload without signedUserContentUrls still decodes, since that property defaults to
 * ApiOptional.None.
 */
@Serializable
data class ApiTableListRowsMatchingNameAndFiltersResponse(
    val columnsById : Map<String, ApiColumn>,
    val columnOrder : List<ApiColumnVisibilityObject>,
    val rowResults: List<ApiRowJson>,
    val hasMoreResults: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val signedUserContentUrls: ApiOptional<Map<String, String>> = ApiOptional.None,
)
