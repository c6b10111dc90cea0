/*
 * Models a color setting as a closed set of three variants, which kotlinx.serialization tells
 * apart by each variant's SerialName tag.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiColorConfig {
    @Serializable
    @SerialName("selectColumn")
    data class Select(
        val selectColumnId: String,
    ) : ApiColorConfig()

    /**
     * Has no fields, so it serializes to little more than its tag.
     */
    @Serializable
    @SerialName("byDateColumnRange")
    object DateColumnRange : ApiColorConfig()

    /**
     * If defaultColor is missing from the input, it decodes as null.
     */
    @Serializable
    @SerialName("colorDefinitions")
    data class Definition(
        val colorDefinitions: List<ApiColorDefinition>,
        val defaultColor: String? = null,
    ) : ApiColorConfig()
}
