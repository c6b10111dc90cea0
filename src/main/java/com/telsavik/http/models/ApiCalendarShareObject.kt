/*
 * Serializable share payload in which every field is wrapped in ApiOptional, serialized with
 * OptionalSerializer and defaulted to ApiOptional.None.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Each wrapped type is nullable, so a field can hold a null value inside ApiOptional as well as
 * being None.
 */
@Serializable
data class ApiCalendarShareObject(
    @Serializable(with = OptionalSerializer::class)
    val currentRangeIsoDateString: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val displayMode: ApiOptional<ApiDisplayMode?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isWeekendCollapsed: ApiOptional<Boolean?> = ApiOptional.None,
)
