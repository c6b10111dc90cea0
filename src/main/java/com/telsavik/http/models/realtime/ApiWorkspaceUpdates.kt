/*
 * Holds one batch of workspace updates as a serializable model, with a separate list for each kind
 * of change.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.workspace.ApiAllWorkspaceRestrictions
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty list, so a payload that omits any of these keys still
 * decodes, and that kind of update is simply empty.
 */
@Serializable
data class ApiWorkspaceUpdates(
    val diffApplicationOrder: List<ApiDiffIdArray> = emptyList(),
    val updateWorkspaceName: List<ApiWorkspaceUpdateName> = emptyList(),
    val updateWorkspaceRestrictions: List<ApiAllWorkspaceRestrictions> = emptyList(),
    val updateWorkspaceBillingPlan: List<ApiWorkspaceUpdateBillingPlan> = emptyList(),
    val shareWorkspaceWithUser: List<ApiWorkspaceUpdateShareWithUser> = emptyList(),
    val updateWorkspacePermissions: List<ApiWorkspaceUpdatePermissions> = emptyList(),
    val unshareWorkspaceWithUser: List<ApiWorkspaceUpdateUnshareWithUser> = emptyList(),
)
