/*
 * Declares the formula display types the client tells apart, read through its companion
 * serializer.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Display type of a formula column; created and last modified time columns arrive as formulas.
 * Any other display type decodes to UNKNOWN.
 */
@Serializable(with = ApiFormulaDisplayType.Companion::class)
enum class ApiFormulaDisplayType {
    @SerialName("createdTime") CREATED_TIME,
    @SerialName("lastModifiedTime") LAST_MODIFIED_TIME,
    @SerialName("unknown") UNKNOWN,
    ;

    /**
     * Both named types and the fallback come from entries, so a new display type only needs a
     * constant above.
     */
    companion object : EnumUnknownFallbackSerializer<ApiFormulaDisplayType>(entries, UNKNOWN)
}
