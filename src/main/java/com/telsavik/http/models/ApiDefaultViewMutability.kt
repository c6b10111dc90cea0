/*
 * Enumerates the view mutability modes, each serialized under the same lowercase name that its
 * value property holds.
 */
package com.telsavik.http.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiDefaultViewMutability(val value: String) {

    @SerialName("personal")
    PERSONAL("personal"),

    @SerialName("collaborative")
    COLLABORATIVE("collaborative"),

    @SerialName("locked")
    LOCKED("locked")
}
