/*
 * Models a page element's filter as a tree for kotlinx JSON: a leaf compares one column with a
 * value through an operator, and a nested node joins child filters under a conjunction, each
 * tagged by its serial name.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.query.ApiFilterOperatorOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
sealed interface ApiPageElementFilter {
    /**
     * When operatorOptions is missing from the JSON, it decodes to the ApiOptional.None default.
     */
    @Serializable
    @SerialName("columnComparison")
    data class ApiPageElementColumnComparisonFilter(
        val columnId: ColumnId,
        val operator: ApiFilterOperator,
        val value: JsonElement?,
        @Serializable(with = OptionalSerializer::class)
        val operatorOptions: ApiOptional<ApiFilterOperatorOptions> = ApiOptional.None,
    ) : ApiPageElementFilter

    /**
     * Children may themselves be nested, so depth is unbounded, and the type allows an empty
     * filterSet.
     */
    @Serializable
    @SerialName("nested")
    data class ApiPageElementNestedFilter(
        val conjunction: ApiConjunction,
        val filterSet: List<ApiPageElementFilter>,
    ) : ApiPageElementFilter
}
