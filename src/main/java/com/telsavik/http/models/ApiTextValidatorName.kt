/*
 * Declares the text column validators, read through the companion serializer, and also keeps each
 * name in serializedName so that fromString can look one up from a raw string.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Validator of a text column; it decides whether the text is shown as an email or a URL. Other
 * validators decode to UNKNOWN and are shown as plain text.
 */
@Serializable(with = ApiTextValidatorName.Companion::class)
enum class ApiTextValidatorName(val serializedName: String) {
    @SerialName("email") EMAIL("email"),
    @SerialName("url") URL("url"),
    @SerialName("unknown") UNKNOWN("unknown"),
    ;

    companion object : EnumUnknownFallbackSerializer<ApiTextValidatorName>(entries, UNKNOWN) {
        /**
         * Unlike the serializer, this returns null rather than UNKNOWN for null or an unlisted
         * name; "unknown" itself matches UNKNOWN.
         */
        fun fromString(value: String?): ApiTextValidatorName? = entries.firstOrNull { it.serializedName == value }
    }
}
