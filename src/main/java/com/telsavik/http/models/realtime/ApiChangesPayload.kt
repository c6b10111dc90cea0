/*
 * Serializable change payload that groups workspace changes by WorkspaceId and user changes by a
 * string key, with every field defaulted.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * isFilteredOut is left out of the encoded output while it holds its ApiOptional.None default;
 * isPushPayload defaults to true.
 */
@Serializable
data class ApiChangesPayload(
    val workspaces: Map<WorkspaceId, ApiWorkspaceChangesPayload> = emptyMap(),
    val users: Map<String, ApiUserChangesPayload> = emptyMap(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isFilteredOut: ApiOptional<Boolean?> = ApiOptional.None,
    val isPushPayload: Boolean = true
)
