/*
 * Serializable two-value enum whose JSON form is each constant's camelCase SerialName, not its
 * Kotlin name.
 */
package com.telsavik.http.models.query

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiQuerySignedAttachmentUrlsSpecType {
    @SerialName("respectServerLimit")
    RESPECT_SERVER_LIMIT,
    @SerialName("signAllUrls")
    SIGN_ALL_URLS,
}
