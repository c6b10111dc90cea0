package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * A group of filters joined by their own conjunction. The server sends the group as "filterSet";
 * older payloads call it "filterList". The evaluator reads the children as filterSet, the filter
 * sheet as filterList: given under one name only, they stand under both.
 */
@Serializable
data class NestedFilter(
    override val id: String,
    val conjunction: Conjunction,
    val filterSet: List<BaseFilter> = emptyList(),
    val filterList: List<BaseFilter> = filterSet,
    override val type: FilterExpressionType = FilterExpressionType.NESTED,
) : BaseFilter
