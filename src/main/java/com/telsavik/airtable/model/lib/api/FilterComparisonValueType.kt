/*
 * Lists the value types a filter comparison can carry, each tied to a fixed JSON string.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FilterComparisonValueType {
    /**
     * JSON uses these SerialName strings, not the constant names, so editing one changes the
     * encoded form.
     */
    @SerialName("text")
    TEXT,

    @SerialName("number")
    NUMBER,

    @SerialName("checkbox")
    CHECKBOX,

    @SerialName("singleSelect")
    SINGLE_SELECT,

    @SerialName("multiSelect")
    MULTI_SELECT,

    @SerialName("attachmentFileType")
    ATTACHMENT_FILE_TYPE,

    @SerialName("date")
    DATE,

    @SerialName("dateWithin")
    DATE_WITHIN,

    @SerialName("singleCollaborator")
    SINGLE_COLLABORATOR,

    @SerialName("multiCollaborator")
    MULTI_COLLABORATOR,

    @SerialName("multiForeignKey")
    MULTI_FOREIGN_KEY,

    @SerialName("rating")
    RATING,

    @SerialName("empty")
    EMPTY,
}
