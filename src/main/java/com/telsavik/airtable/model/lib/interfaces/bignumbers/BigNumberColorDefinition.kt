/*
 * Holds one color with a list of filters and the conjunction that joins them.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

import com.telsavik.airtable.model.lib.api.Conjunction

data class BigNumberColorDefinition(
    val color: BigNumberColorThemeConfigColorValue,
    val conjunction: Conjunction,
    val filterSet: List<StaticValueColorConfigFilter>,
)
