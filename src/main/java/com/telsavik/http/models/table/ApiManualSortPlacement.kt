/*
 * Serializable enum holding the two manual sort placements, before and after.
 */
package com.telsavik.http.models.table

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiManualSortPlacement(val value: String) {
    /**
     * SerialName sets the JSON text, matching each constant's value.
     */
    @SerialName("before") BEFORE(value = "before"),
    @SerialName("after") AFTER(value = "after");
}
