/*
 * Carries a workspace's invite-creation and share-creation restrictions as one serializable value.
 */
package com.telsavik.http.models.workspace

import kotlinx.serialization.Serializable

/**
 * A field missing from the input decodes to UNRESTRICTED, while an explicit null is kept because
 * both types are nullable.
 */
@Serializable
data class ApiAllWorkspaceRestrictions(
    val inviteCreationRestriction: ApiWorkspaceInviteCreationRestriction? = ApiWorkspaceInviteCreationRestriction.UNRESTRICTED,
    val shareCreationRestriction: ApiWorkspaceShareCreationRestriction? = ApiWorkspaceShareCreationRestriction.UNRESTRICTED
)
