package com.telsavik.http.models.serializer

import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowCommentWithoutSensitiveInformation
import com.telsavik.http.models.ApiRowUpdateCreateComment
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Uses the presence of the "text" field of [ApiRowUpdateCreateComment] to determine which serializer to use. Without it, the comment is read as one without sensitive information.
 */
class ApiRowUpdateCreateCommentSerializer : JsonContentPolymorphicSerializer<ApiRowUpdateCreateComment>(ApiRowUpdateCreateComment::class) {
    /**
     * Only key presence matters, so an explicit JSON null for "text" still counts as present and
     * picks ApiRowComment.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiRowUpdateCreateComment> =
        if (element.jsonObject["text"] != null) {
            ApiRowComment.serializer()
        } else {
            // Any object lacking "text" lands here, including one with no other comment fields.
            ApiRowCommentWithoutSensitiveInformation.serializer()
        }
}
