package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes how attached images are sized within fixed height covers
 */
@Serializable
enum class ApiCoverFitType(val value: String) {
    /**
     * Fills the bounds of the cover, which may crop the image.
     */
    @SerialName("crop") CROP("crop"),
    /**
     * Fits image within the bounds of the cover, preserving the entire image without cropping.
     */
    @SerialName("fit") FIT("fit");
}
