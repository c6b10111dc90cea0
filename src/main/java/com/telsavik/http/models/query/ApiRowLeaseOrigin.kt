package com.telsavik.http.models.query

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names are the lower camel case strings sent over the wire. Renaming an enum constant
 * is safe, but changing a SerialName changes decoding.
 */
@Serializable
enum class ApiRowLeaseOrigin {
    /** A row has been created */
    @SerialName("rowCreated")
    ROW_CREATED,

    /** A row has been updated */
    @SerialName("rowUpdated")
    ROW_UPDATED,

    /** A row has been destroyed */
    @SerialName("rowDestroyed")
    ROW_DESTROYED
}
