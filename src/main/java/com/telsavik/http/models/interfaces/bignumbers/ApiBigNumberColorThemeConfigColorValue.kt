/*
 * Serializable model that pairs a required color theme variant with an optional background-color
 * flag, which defaults to ApiOptional.None.
 */
package com.telsavik.http.models.interfaces.bignumbers

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

@Serializable
public data class ApiBigNumberColorThemeConfigColorValue(
    val colorTheme: ApiBigNumberPageElementColorThemeVariant,
    val isBackgroundColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
)
