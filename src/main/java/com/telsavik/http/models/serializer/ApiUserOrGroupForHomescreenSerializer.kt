/*
 * Decides whether a homescreen entry is a group or a user by testing its "id" string with
 * AirtableElementUtils.isUserGroupId. Ids that pass the test decode as groups and all others
 * decode as users.
 */
package com.telsavik.http.models.serializer

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.http.models.ApiGroupForHomescreen
import com.telsavik.http.models.ApiUserForHomescreen
import com.telsavik.http.models.ApiUserOrGroupForHomescreen
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Looks at the "id" field of [ApiUserOrGroupForHomescreen] to determine which serializer to use.
 */
class ApiUserOrGroupForHomescreenSerializer : JsonContentPolymorphicSerializer<ApiUserOrGroupForHomescreen>(ApiUserOrGroupForHomescreen::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiUserOrGroupForHomescreen> {
        // When "id" is absent, rawId is null and is still passed to isUserGroupId.
        val rawId = element.jsonObject["id"]?.jsonPrimitive?.content
        return if (AirtableElementUtils.isUserGroupId(rawId)) {
            ApiGroupForHomescreen.serializer()
        } else {
            // This branch takes every id the check rejects, so a mistyped group id is silently
            // decoded as a user.
            ApiUserForHomescreen.serializer()
        }
    }
}
