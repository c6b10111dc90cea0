/*
 * Models the serialized answer to whether access may be requested, with an optional reason that is
 * absent by default when not sent.
 */
package com.telsavik.http.models.requestaccess

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiCanRequestAccessResponse(
    val canRequestAccess: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val reason: ApiOptional<ErrorType> = ApiOptional.None,
) {
    @Serializable(with = ErrorType.Companion::class)
    enum class ErrorType {
        FAILED_LIMIT_CHECK,
        REQUESTED_RECENTLY,
        UNKNOWN;

        /**
         * Acts as ErrorType's serializer through the annotation on the enum, given every entry and
         * UNKNOWN as its default value.
         */
        companion object : EnumUnknownFallbackSerializer<ErrorType>(
            entries,
            defaultValue = UNKNOWN
        )
    }
}
