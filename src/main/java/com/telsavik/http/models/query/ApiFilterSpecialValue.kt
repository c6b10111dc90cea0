/*
 * Lists the special values a filter may compare against, serialized through a fallback serializer
 * that receives every entry and UNKNOWN as default.
 */
package com.telsavik.http.models.query

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiFilterSpecialValue.Companion::class)
public enum class ApiFilterSpecialValue {
    CURRENT_USER_ID,
    CURRENT_USER_EMAIL,
    CURRENT_DATE_VALUE,
    UNKNOWN,
    ;

    /**
     * Because entries includes UNKNOWN, that name is among the values the serializer is given.
     */
    companion object : EnumUnknownFallbackSerializer<ApiFilterSpecialValue>(
        values = entries,
        defaultValue = UNKNOWN,
    )
}
