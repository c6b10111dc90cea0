/*
 * Maps each filter operator to the string the API uses, in two ways: @SerialName feeds the
 * generated enum serializer, and value is what get searches to turn a raw string back into an
 * entry.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filter operator as the API writes it; each serial name equals its value.
 */
@Serializable
enum class ApiFilterOperator(val value: String) {
    @SerialName("=") EQUALS("="),
    @SerialName("!=") NOT_EQUALS("!="),
    @SerialName("<") LESS_THAN("<"),
    @SerialName(">") GREATER_THAN(">"),
    @SerialName("<=") LESS_THAN_OR_EQUAL_TO("<="),
    @SerialName(">=") GREATER_THAN_OR_EQUAL_TO(">="),
    @SerialName("|") HAS_ANY_OF("|"),
    @SerialName("&") HAS_ALL_OF("&"),
    @SerialName("isWithin") IS_WITHIN("isWithin"),
    @SerialName("isAnyOf") IS_ANY_OF("isAnyOf"),
    @SerialName("isNoneOf") IS_NONE_OF("isNoneOf"),
    @SerialName("contains") CONTAINS("contains"),
    @SerialName("doesNotContain") DOES_NOT_CONTAIN("doesNotContain"),
    @SerialName("filename") FILENAME("filename"),
    @SerialName("filetype") FILE_TYPE("filetype"),
    @SerialName("isEmpty") IS_EMPTY("isEmpty"),
    @SerialName("isNotEmpty") IS_NOT_EMPTY("isNotEmpty"),
    ;

    companion object {
        /**
         * Scans in declaration order and throws NoSuchElementException when no entry matches;
         * unlike the enums with an UNKNOWN fallback, there is no default here.
         */
        fun get(value: String): ApiFilterOperator = entries.first { it.value == value }
    }
}
