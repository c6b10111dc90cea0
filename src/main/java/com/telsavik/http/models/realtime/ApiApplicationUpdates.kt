/*
 * Holds the application-level change records that one realtime update can carry, grouped by kind
 * with one list per kind. Each property is a list that defaults to empty, so a decoded payload
 * that omits a key yields an empty list rather than failing or giving null. Consumers can then
 * iterate every list without null checks.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiMultiUseInviteForHomescreen
import com.telsavik.http.models.workspace.ApiAllWorkspaceRestrictions
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdates(
    val diffTableOrder: List<ApiDiffIdArray> = emptyList(),
    val updateAppBlanket: List<ApiApplicationUpdateAppBlanket> = emptyList(),
    val updateApplicationName: List<ApiApplicationUpdateName> = emptyList(),
    val updateApplicationDescription: List<ApiApplicationUpdateDescription> = emptyList(),
    val updateApplicationColor: List<ApiApplicationUpdateColor> = emptyList(),
    val updateApplicationIcon: List<ApiApplicationUpdateIcon> = emptyList(),
    val shareApplicationWithUser: List<ApiApplicationUpdateShareWithUser> = emptyList(),
    val updateApplicationPermissions: List<ApiApplicationUpdatePermissions> = emptyList(),
    val unshareApplicationWithUser: List<ApiApplicationUpdateUnshareWithUser> = emptyList(),
    val unshareParentWorkspaceWithUser: List<ApiApplicationUpdateUnshareWithUser> = emptyList(),
    val createOrUpdateApplicationMultiUseInvite: List<ApiMultiUseInviteForHomescreen> = emptyList(),
    val destroyApplicationMultiUseInvite: List<ApiApplicationUpdateDestroyMultiUseInvite> = emptyList(),
    val shareParentWorkspaceWithUser: List<ApiApplicationUpdateShareParentWorkspaceWithUser> = emptyList(),
    val updateParentWorkspacePermissions: List<ApiApplicationUpdateParentWorkspacePermission> = emptyList(),
    val updateParentWorkspaceBillingPlan: List<ApiWorkspaceUpdateBillingPlan> = emptyList(),
    val updateParentWorkspaceRestrictions: List<ApiAllWorkspaceRestrictions> = emptyList()
)
