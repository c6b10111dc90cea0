package com.telsavik.http.models.interfaces.bignumbers

import kotlinx.serialization.Serializable

/**
 * Conditional colours of a big number: the first matching definition wins, else [defaultColor].
 */
@Serializable
data class ApiBigNumberColorThemeConfig(
    val defaultColor: ApiBigNumberColorThemeConfigColorValue,
    val colorDefinitions: List<ApiBigNumberColorDefinition> = emptyList(),
)
