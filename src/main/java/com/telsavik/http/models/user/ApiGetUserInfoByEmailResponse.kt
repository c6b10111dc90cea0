/*
 * Serializable response for a user lookup by email, carrying only the user id.
 */
package com.telsavik.http.models.user

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" is read into userId.
 */
@Serializable
data class ApiGetUserInfoByEmailResponse(
    @SerialName("id") val userId: UserId,
)
