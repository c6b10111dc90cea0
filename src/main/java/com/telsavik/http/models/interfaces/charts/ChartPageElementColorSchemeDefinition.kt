/*
 * Describes a chart element's color scheme as a sealed serializable type, so JSON carries a
 * discriminator naming its variant.
 */
package com.telsavik.http.models.interfaces.charts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ChartPageElementColorSchemeDefinition {
    @Serializable
    @SerialName("categorical")
    data class Categorical(
        val colorSchemeName: String,
        val primaryColorIndex: Int,
    ) : ChartPageElementColorSchemeDefinition
}
