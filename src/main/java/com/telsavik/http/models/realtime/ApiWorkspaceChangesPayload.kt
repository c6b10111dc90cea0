/*
 * Serializable payload carrying a destroyed flag, per-application changes keyed by ApplicationId,
 * and optional creation and update parts.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to false, an empty map or null.
 */
@Serializable
data class ApiWorkspaceChangesPayload(
    val destroyed: Boolean = false,
    val applications: Map<ApplicationId, ApiApplicationChangesPayload> = emptyMap(),
    val created: ApiWorkspaceChangesCreation? = null,
    val updated: ApiWorkspaceUpdates? = null
)
