/*
 * Converts filter and color-rule models between the HTTP layer and the app layer, in both
 * directions. Inbound, API filter expressions and page-element filters become BaseFilter trees
 * through recursive toAppModel calls, and conjunctions and operators are looked up by their string
 * value. Outbound, List<BaseFilter>.toApiModel rebuilds ApiFilterExpression trees, and the
 * color-config adapters reuse it for each definition's filter set. On the way out, a resolver
 * supplied by the caller rewrites every comparison value.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.model.lib.api.UnknownFilter
import com.telsavik.airtable.model.lib.api.VisibilityFilters
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ColorDefinition
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiColorDefinition
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterExpression
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.interfaces.ApiPageElementFilter
import com.telsavik.http.models.interfaces.ApiPageElementFilters
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Missing ids become empty strings. For nested groups, the API's filterSet and filterList are
 * joined, in that order, into one app-side filterSet, with each child converted recursively.
 * Unknown expressions keep only their id.
 */
fun toAppModel(filter: ApiFilterExpression): BaseFilter = when (filter) {
    is ApiFilterExpression.ColumnComparison -> ColumnComparisonFilter(
        id = filter.id ?: "",
        columnId = filter.columnId,
        operator = FilterOperator.get(filter.operator.value),
        value = filter.value,
    )

    is ApiFilterExpression.Nested -> NestedFilter(
        id = filter.id ?: "",
        conjunction = Conjunction.get(filter.conjunction.value),
        filterSet = (filter.filterSet + filter.filterList).map { toAppModel(it) },
    )

    is ApiFilterExpression.Unknown -> UnknownFilter(id = filter.id ?: "")
}

/**
 * Top-level visibility filters take their conjunction from its string value and convert each child
 * in order.
 */
fun ApiPageElementFilters.toAppModel() = VisibilityFilters(
    conjunction = Conjunction.get(conjunction.value),
    filterSet = filterSet.map { it.toAppModel() },
)

/**
 * Page-element filters carry no id, so every filter built here gets an empty id. Nested groups get
 * an empty filterList and recurse into filterSet.
 */
fun ApiPageElementFilter.toAppModel(): BaseFilter = when (this) {
    is ApiPageElementFilter.ApiPageElementColumnComparisonFilter -> ColumnComparisonFilter(
        id = "",
        columnId = columnId.value,
        operator = FilterOperator.get(operator.value),
        value = value,
    )

    is ApiPageElementFilter.ApiPageElementNestedFilter -> NestedFilter(
        id = "",
        conjunction = Conjunction.get(conjunction.value),
        filterList = emptyList(),
        filterSet = filterSet.map { it.toAppModel() },
    )
}

/**
 * Matched by enum constant name, whereas ApiConjunction.toAppModel below matches by the value
 * string.
 */
fun Conjunction.toApiModel() = ApiConjunction.valueOf(name)

fun FilterOperator.toApiModel() = ApiFilterOperator.get(value)

fun ApiConjunction.toAppModel() = Conjunction.get(value)

/**
 * Recursive outbound conversion. mapNotNull drops entries, so the result can be shorter than the
 * input. Nested groups keep filterList and filterSet apart, unlike the inbound path that merges
 * them. For example, a group whose only child lacks a column is sent with an empty filterSet.
 */
fun List<BaseFilter>.toApiModel(
    json: Json,
    resolveSpecialValueForJsonObject: ((JsonElement) -> JsonElement),
): List<ApiFilterExpression> = mapNotNull {
    when (it) {
        is ColumnComparisonFilter -> {
            // Held in a local so the null check below smart-casts it for operator.toApiModel().
            val operator = it.operator
            if (it.columnId == null || operator == null) {
                // Skip comparisons that are missing a column or an operator
                null
            } else {
                ApiFilterExpression.ColumnComparison(
                    columnId = it.columnId ?: "",
                    operator = operator.toApiModel(),
                    value = resolveSpecialValueForJsonObject(it.value ?: JsonNull),
                    type = it.type.value,
                )
            }
        }
        is NestedFilter -> ApiFilterExpression.Nested(
            id = it.id,
            conjunction = it.conjunction.toApiModel(),
            filterList = it.filterList.toApiModel(json, resolveSpecialValueForJsonObject),
            filterSet = it.filterSet.toApiModel(json, resolveSpecialValueForJsonObject),
            type = it.type.value,
        )
        is UnknownFilter -> ApiFilterExpression.Unknown(id = it.id)
    }
}

fun ColorConfig.Definition.toApiModel(
    json: Json,
    resolveSpecialValueForJsonObject: ((JsonElement) -> JsonElement),
): ApiColorConfig.Definition {
    return ApiColorConfig.Definition(
        colorDefinitions = colorDefinitions.map { definition ->
            definition.toApiModel(
                json,
                resolveSpecialValueForJsonObject,
            )
        },
        defaultColor = defaultColor
    )
}

/**
 * The filterSet goes through the list conversion, so incomplete comparisons are dropped, while id,
 * color and conjunction pass through unchanged.
 */
fun ColorDefinition.toApiModel(
    json: Json,
    resolveSpecialValueForJsonObject: (JsonElement) -> JsonElement,
): ApiColorDefinition {
    return ApiColorDefinition(
        id = id,
        color = color,
        conjunction = conjunction.toApiModel(),
        filterSet = filterSet.toApiModel(json, resolveSpecialValueForJsonObject),
    )
}
