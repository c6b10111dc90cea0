/*
 * Models a filter as a sealed tree: Nested groups combine child expressions under a conjunction,
 * ColumnComparison tests one column, and Unknown keeps only an id.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.ApiFilterExpressionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Encoding and decoding go through ApiFilterExpressionSerializer, not default polymorphic
 * handling.
 */
@Serializable(with = ApiFilterExpressionSerializer::class)
sealed class ApiFilterExpression {
    abstract val id: String?

    @Serializable
    @SerialName("nested")
    data class Nested(
        override val id: String? = null,
        val conjunction: ApiConjunction,
        val filterList: List<ApiFilterExpression> = emptyList(),
        val filterSet: List<ApiFilterExpression> = emptyList(),
        val type: String? = null,
    ) : ApiFilterExpression()

    /**
     * value stays raw JsonElement, so any JSON type fits; absent means null.
     */
    @Serializable
    @SerialName("columnComparison")
    data class ColumnComparison(
        override val id: String? = null,
        val columnId: String? = null,
        val operator: ApiFilterOperator,
        val value: JsonElement? = null,
        val type: String? = null,
    ) : ApiFilterExpression()

    /**
     * Carries no SerialName and holds only id.
     */
    @Serializable
    data class Unknown(
        override val id: String? = null,
    ) : ApiFilterExpression()
}
