/*
 * Converts HTTP-layer filter models into the app's BaseFilter tree, recursing through nested
 * filters. Operators and conjunctions are looked up by their raw value through the FilterOperator
 * and Conjunction index operators. Comparison values go through asAbstract only when present, so a
 * null value stays null.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.lib.kotlinxjson.asAbstract
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.UnknownFilter
import com.telsavik.airtable.model.lib.api.VisibilityFilters
import com.telsavik.http.models.ApiFilterExpression
import com.telsavik.http.models.interfaces.ApiPageElementFilter
import com.telsavik.http.models.interfaces.ApiPageElementFilters

/**
 * Nested expressions convert both filterList and filterSet recursively, so a tree of any depth
 * maps in one call. A null id becomes an empty string in every branch, including Unknown.
 */
fun ApiFilterExpression.toAppModel(): BaseFilter = when (this) {
    is ApiFilterExpression.ColumnComparison -> ColumnComparisonFilter(
        id = this.id.orEmpty(),
        columnId = this.columnId,
        operator = FilterOperator[this.operator.value],
        value = this.value?.asAbstract(),
    )
    is ApiFilterExpression.Nested -> NestedFilter(
        id = this.id.orEmpty(),
        conjunction = Conjunction[this.conjunction.value],
        filterList = this.filterList.map { it.toAppModel() },
        filterSet = this.filterSet.map { it.toAppModel() }
    )
    is ApiFilterExpression.Unknown -> UnknownFilter(
        id = id.orEmpty(),
    )
}

fun ApiPageElementFilters.toAppModel(): VisibilityFilters {
    return VisibilityFilters(
        conjunction = Conjunction[this.conjunction.value],
        filterSet = this.filterSet.map { it.toAppModel() }
    )
}

/**
 * No id is read here: each produced filter gets an empty id. Nested ones get an empty filterList,
 * with all children placed in filterSet.
 */
fun ApiPageElementFilter.toAppModel(): BaseFilter {
    return when (this) {
        is ApiPageElementFilter.ApiPageElementColumnComparisonFilter -> ColumnComparisonFilter(
            id = "",
            columnId = this.columnId,
            operator = FilterOperator[this.operator.value],
            value = this.value?.asAbstract(),
        )
        is ApiPageElementFilter.ApiPageElementNestedFilter -> NestedFilter(
            id = "",
            conjunction = Conjunction[this.conjunction.value],
            filterList = emptyList(),
            filterSet = this.filterSet.map { it.toAppModel() }
        )
    }
}
