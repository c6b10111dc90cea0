/*
 * Holds a default color and a list of filtered color definitions.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

data class BigNumberColorThemeConfig(
    val defaultColor: BigNumberColorThemeConfigColorValue,
    val colorDefinitions: List<BigNumberColorDefinition>,
)
