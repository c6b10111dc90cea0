/*
 * Immutable workspace model with helpers that read its id and collaborators.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId

/**
 * A workspace: its bases in display order, its collaborators keyed by user or group id, its
 * sharing restrictions and billing. The "shared with me" workspace is a placeholder with a fixed id.
 */
data class Workspace(
    val id: String,
    val name: String,
    val visibleApplicationOrder: List<String> = emptyList(),
    val collaborators: Map<String, Collaborator> = emptyMap(),
    val workspaceRestrictions: AllWorkspaceRestrictions = AllWorkspaceRestrictions(),
    val isOnCreatorPlan: Boolean = false,
    val billingPlanId: BillingPlanId? = null,
    val enterpriseAccountId: String? = null,
    val appSharingWorkspace: Boolean = false,
) : AbstractWorkspace {
    /**
     * True for the placeholder that holds bases shared with the user outside their workspaces.
     */
    fun isSharingPlaceholder(): Boolean = id == SHARING_PLACEHOLDER_ID

    /**
     * Counts collaborator entries with OWNER permission. With three collaborators of which two are
     * owners, it returns 2; an empty map gives 0.
     */
    fun countOwners(): Int = collaborators.values.count { it.permissionLevel == PermissionLevel.OWNER }

    companion object {
        /**
         * isSharingPlaceholder compares against this exact, case-sensitive string.
         */
        const val SHARING_PLACEHOLDER_ID = "wspSHARED00000000"
    }
}
