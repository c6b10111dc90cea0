package com.telsavik.http.models.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mode in which a page is accessed, sent to the server as [serverValue].
 */
@Serializable
enum class ApiPagesContextReadMode(
    val serverValue: String
) {
    /**
     * The serial name and serverValue are kept equal, so the JSON form matches the header form.
     */
    @SerialName("view")
    VIEW("view"),

    @SerialName("edit")
    EDIT("edit"),

    @SerialName("preview")
    PREVIEW("preview");
}
