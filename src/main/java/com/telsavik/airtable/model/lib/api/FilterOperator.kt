/*
 * Maps filter operators to the API's strings; each value equals its @SerialName, so kotlinx
 * decoding and the companion lookup accept the same strings.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filter comparison operators; the values are the API's operator strings.
 */
@Serializable
enum class FilterOperator(val value: String) {
    @SerialName("=") EQUALS("="),
    @SerialName("!=") NOT_EQUALS("!="),
    @SerialName("<") LESS_THAN("<"),
    @SerialName(">") GREATER_THAN(">"),
    @SerialName("<=") LESS_THAN_OR_EQUAL_TO("<="),
    @SerialName(">=") GREATER_THAN_OR_EQUAL_TO(">="),
    // single-value operators (column can have one selection)
    @SerialName("|") HAS_ANY_OF("|"),
    // multi-value operators (column can have multiple options)
    @SerialName("&") HAS_ALL_OF("&"),
    @SerialName("isWithin") IS_WITHIN("isWithin"),
    @SerialName("isAnyOf") IS_ANY_OF("isAnyOf"),
    @SerialName("isNoneOf") IS_NONE_OF("isNoneOf"),
    // contains text
    @SerialName("contains") CONTAINS("contains"),
    @SerialName("doesNotContain") DOES_NOT_CONTAIN("doesNotContain"),
    @SerialName("filename") FILENAME("filename"),
    @SerialName("filetype") FILE_TYPE("filetype"),
    @SerialName("isEmpty") IS_EMPTY("isEmpty"),
    @SerialName("isNotEmpty") IS_NOT_EMPTY("isNotEmpty");

    /**
     * get is an operator, so callers write FilterOperator["contains"] to get CONTAINS. It scans
     * entries in declaration order and compares exactly, so FilterOperator["Contains"] or
     * FilterOperator["like"] returns null instead of throwing.
     */
    companion object {
        /**
         * The operator with this API string, or null for one the app does not know.
         */
        operator fun get(withValue: String): FilterOperator? = entries.find { it.value == withValue }
    }
}
