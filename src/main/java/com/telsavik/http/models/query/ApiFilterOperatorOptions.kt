/*
 * Decodes filter operator options by choosing a deserializer from each JSON element's content
 * instead of a class discriminator; the companion object is registered as the interface's
 * serializer.
 */
package com.telsavik.http.models.query

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

@Serializable(with = ApiFilterOperatorOptions.Companion::class)
public sealed interface ApiFilterOperatorOptions {
    companion object : JsonContentPolymorphicSerializer<ApiFilterOperatorOptions>(
        ApiFilterOperatorOptions::class
    ) {
        /**
         * The element is never inspected, so no other ApiFilterOperatorOptions subtype can be
         * chosen by this method.
         */
        override fun selectDeserializer(
            element: JsonElement
        ): DeserializationStrategy<ApiFilterOperatorOptions> {
            // Every element is decoded as group membership options.
            return ApiGroupMembershipFilterOperatorOptions.serializer()
        }
    }
}
