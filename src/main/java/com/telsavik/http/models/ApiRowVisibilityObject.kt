/*
 * Serializable visibility flag for one row, exposed through ApiVisibilityObject.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiRowVisibilityObject(val rowId: String, override val visibility: Boolean): ApiVisibilityObject {
    /**
     * Computed getter with no backing field, so only rowId is serialized.
     */
    override val itemId: String
        get() = rowId
}
