package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * For start date-only column, send startColumnId and an optional color or label.
 * For start + end date columns, send startColumnId, endColumnId, color or label.
 */
@Serializable
data class ApiDateColumnRange(
    val startColumnId: String,
    @Serializable(with = OptionalSerializer::class)
    val endColumnId: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val color: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val label: ApiOptional<String?> = ApiOptional.None,
)
