/*
 * Serializable payload giving a user id's permission-level string, plus optional invite lists for
 * the workspace and per application id.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiMultiUseInviteForHomescreen
import kotlinx.serialization.Serializable

/**
 * The invite fields default to null, so payloads that omit them still decode.
 */
@Serializable
data class ApiWorkspaceUpdatePermissions(
    val userId: String,
    val permissionLevel: String,
    val workspaceMultiUseInvites: List<ApiMultiUseInviteForHomescreen>? = null,
    val applicationMultiUseInvitesByApplicationId: Map<String, List<ApiMultiUseInviteForHomescreen>>? = null,
)
