/*
 * Serializable holder of three strings, each defaulting to empty, so keys absent from the input
 * still decode.
 */
package com.telsavik.http.models.homescreen.fordisplay

import kotlinx.serialization.Serializable

@Serializable
data class ApiSharedWithCurrentUserMetadata(
    val timestamp: String = "",
    val directPermissionLevel: String = "",
    val sharedBy: String = "",
)
