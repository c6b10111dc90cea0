/*
 * Serializable choice among left, center and right content areas.
 */
package com.telsavik.http.models.interfaces.constrainedlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiSectionContentArea {
    /**
     * SerialName fixes the lowercase wire strings, so renaming a constant leaves its encoded form
     * unchanged.
     */
    @SerialName("left")
    LEFT,

    @SerialName("center")
    CENTER,

    @SerialName("right")
    RIGHT
}
