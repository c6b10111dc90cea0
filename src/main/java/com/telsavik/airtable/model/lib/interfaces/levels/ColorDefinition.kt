/*
 * Pairs one color string with a conjunction and a list of filters; the id may be null.
 */
package com.telsavik.airtable.model.lib.interfaces.levels

import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.Conjunction

data class ColorDefinition(
    val id: String?,
    val color: String,
    val conjunction: Conjunction,
    val filterSet: List<BaseFilter>
)
