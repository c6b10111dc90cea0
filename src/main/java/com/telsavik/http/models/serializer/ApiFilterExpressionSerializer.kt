package com.telsavik.http.models.serializer

import com.telsavik.http.models.ApiFilterExpression
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Looks at the "type" field of [ApiFilterExpression] to determine which serializer to use. A missing type is treated as a column comparison; any other type falls back to the generic "Unknown" filter expression.
 */
class ApiFilterExpressionSerializer : JsonContentPolymorphicSerializer<ApiFilterExpression>(ApiFilterExpression::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiFilterExpression> {
        // A missing "type" key selects a column comparison, but a present non-object element fails
        // at jsonObject. An unrecognized type string never throws; it maps to Unknown.
        val predicateType = element.jsonObject["type"] ?: return ApiFilterExpression.ColumnComparison.serializer()
        // A non-primitive "type" value, such as an object or array, throws here instead of falling
        // to Unknown.
        return when (predicateType.jsonPrimitive.content) {
            "columnComparison" -> ApiFilterExpression.ColumnComparison.serializer()
            "nested" -> ApiFilterExpression.Nested.serializer()
            else -> ApiFilterExpression.Unknown.serializer()
        }
    }
}
