/*
 * Serializable visibility entry for one column, whose itemId simply returns columnId.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiColumnVisibilityObject(
    val columnId: String,
    override val visibility: Boolean,
) : ApiVisibilityObject {
    override val itemId: String
        get() = columnId
}
