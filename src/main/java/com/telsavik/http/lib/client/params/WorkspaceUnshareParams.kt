/*
 * Serializable request body holding one collaborator user id string to unshare.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceUnshareParams(
    val collaboratorUserId: String
)
