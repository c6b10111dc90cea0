/*
 * Picks how to decode a realtime SAR query update from its JSON object by reading the boolean
 * "invalid" field: true selects the invalid-update serializer and false the valid one.
 */
package com.telsavik.http.models.serializer

import com.telsavik.http.models.realtime.ApiInvalidSARQueryUpdate
import com.telsavik.http.models.realtime.ApiSARQueryUpdate
import com.telsavik.http.models.realtime.ApiValidSARQueryUpdate
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Looks at the "invalid" field of [ApiSARQueryUpdate] to determine which serializer to use.
 */
class ApiSARQueryUpdateSerializer : JsonContentPolymorphicSerializer<ApiSARQueryUpdate>(ApiSARQueryUpdate::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiSARQueryUpdate> {
        // A missing field gives null and reaches the error branch. A value that is neither true
        // nor false, including JSON null, makes the boolean accessor throw first. Either way,
        // decoding fails rather than guessing.
        return when (element.jsonObject["invalid"]?.jsonPrimitive?.boolean) {
            true -> ApiInvalidSARQueryUpdate.serializer()
            false -> ApiValidSARQueryUpdate.serializer()
            else -> error("ApiSingleApplicationRealtimeQueryUpdate serialization failed")
        }
    }
}
