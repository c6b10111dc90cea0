/*
 * Decodes a level's color config polymorphically with kotlinx.serialization, where each variant's
 * serial name is the discriminator value that picks it.
 */
package com.telsavik.http.models.interfaces.levels

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColorDefinition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Color config of a level. The type discriminator is one of 'selectColumn', 'byDateColumnRange' or
 * 'colorDefinitions'.
 */
@Serializable
sealed interface ApiColorConfig {
    /**
     * defaultColor and type may be absent and then decode as null.
     */
    @Serializable
    @SerialName(value = "colorDefinitions")
    data class Definition(
        val colorDefinitions: List<ApiColorDefinition>,
        val defaultColor: String? = null,
        val type: String? = null,
    ): ApiColorConfig

    /**
     * Has no fields, so its discriminator alone selects it.
     */
    @Serializable
    @SerialName(value = "byDateColumnRange")
    data object DateColumnRange: ApiColorConfig

    /**
     * selectColumnId has no default, so decoding fails without it.
     */
    @Serializable
    @SerialName(value = "selectColumn")
    data class Select(val selectColumnId: ColumnId): ApiColorConfig
}
