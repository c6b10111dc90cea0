/*
 * Serializable sealed color configuration with three shapes: a date column range, color
 * definitions with an optional default color, or a select column id; each @SerialName string is
 * the polymorphic type discriminator value.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiColorConfigFor {
    @Serializable
    @SerialName("byDateColumnRange")
    object DateColumnRange : ApiColorConfigFor()

    @Serializable
    @SerialName("colorDefinitions")
    data class Definition(
        val colorDefinitions: List<ApiColorDefinition>,
        val defaultColor: String? = null
    ) : ApiColorConfigFor()

    @Serializable
    @SerialName("selectColumn")
    data class Select(
        val selectColumnId: String
    ) : ApiColorConfigFor()
}
