package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded as lowercase strings; any other string fails to decode as this enum.
 */
@Serializable
enum class AttachmentAnnotationContentCategory {
    @SerialName("image")
    IMAGE,

    @SerialName("video")
    VIDEO,
}
