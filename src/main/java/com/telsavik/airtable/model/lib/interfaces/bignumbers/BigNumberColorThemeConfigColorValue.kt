/*
 * Pairs a theme variant with a flag for enabling background color.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

data class BigNumberColorThemeConfigColorValue(
    val colorTheme: BigNumberPageElementColorThemeVariant,
    val isBackgroundColorEnabled: Boolean,
)
