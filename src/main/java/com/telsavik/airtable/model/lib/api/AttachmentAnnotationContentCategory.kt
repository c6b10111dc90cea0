/*
 * Lists the kinds of content an attachment annotation can hold.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentAnnotationContentCategory {
    /**
     * Moshi and kotlinx serialization both map each constant to the same lowercase JSON name.
     */
    @Json(name = "image")
    @SerialName("image")
    IMAGE,

    @Json(name = "video")
    @SerialName("video")
    VIDEO,
}
