/*
 * Lists the kinds of value a filter comparison can take; each is serialized under its SerialName
 * string, not its constant name.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiFilterComparisonValueType {
    @SerialName("text") TEXT,
    @SerialName("number") NUMBER,
    @SerialName("checkbox") CHECKBOX,
    @SerialName("singleSelect") SINGLE_SELECT,
    @SerialName("multiSelect") MULTI_SELECT,
    @SerialName("attachmentFileType") ATTACHMENT_FILE_TYPE,
    @SerialName("date") DATE,
    @SerialName("dateWithin") DATE_WITHIN,
    @SerialName("singleCollaborator") SINGLE_COLLABORATOR,
    @SerialName("multiCollaborator") MULTI_COLLABORATOR,
    @SerialName("rating") RATING,
    /**
     * Decoding a string not listed here, even one that differs only in casing, throws instead of
     * mapping to a constant.
     */
    @SerialName("empty") EMPTY,
}
