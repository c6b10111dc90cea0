/*
 * Carries a single collaborator user ID as a kotlinx.serialization-encodable data class.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationUnshareParams(
    val collaboratorUserId: String
)
