/*
 * Converts workspace payloads from the HTTP layer into the app's Workspace model and maps the two
 * workspace restriction enums. Both Workspace builders call the restrictions mapper, which in turn
 * calls the invite and share mappers. The homescreen variant also takes a separate collaborator
 * list and indexes it by id.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.WorkspaceInviteCreationRestriction
import com.telsavik.airtable.model.lib.api.WorkspaceShareCreationRestriction
import com.telsavik.http.models.ApiCollaborator
import com.telsavik.http.models.realtime.ApiWorkspaceChangesCreation
import com.telsavik.http.models.workspace.ApiAllWorkspaceRestrictions
import com.telsavik.http.models.workspace.ApiWorkspaceForHomescreen
import com.telsavik.http.models.workspace.ApiWorkspaceInviteCreationRestriction
import com.telsavik.http.models.workspace.ApiWorkspaceShareCreationRestriction

/**
 * Builds a Workspace from a realtime creation event. Fields not passed here, such as collaborators
 * and visibleApplicationOrder, keep their constructor defaults. The id is passed as is, while
 * enterpriseAccountId is unwrapped through value, and a null stays null.
 */
fun ApiWorkspaceChangesCreation.toAppModel(): Workspace = Workspace(
    id = id,
    name = name,
    workspaceRestrictions = workspaceRestrictions.toAppModel(),
    billingPlanId = billingPlanId,
    enterpriseAccountId = enterpriseAccountId?.value,
)

/**
 * A null restriction in the payload is read as UNRESTRICTED, so a missing value never blocks
 * invites or shares.
 */
fun ApiAllWorkspaceRestrictions.toAppModel(): AllWorkspaceRestrictions = AllWorkspaceRestrictions(
    inviteCreationRestriction = inviteCreationRestriction?.toAppModel() ?: WorkspaceInviteCreationRestriction.UNRESTRICTED,
    shareCreationRestriction = shareCreationRestriction?.toAppModel() ?: WorkspaceShareCreationRestriction.UNRESTRICTED,
)

/**
 * The when has no else branch, so every API constant must have a matching case here.
 */
fun ApiWorkspaceInviteCreationRestriction.toAppModel(): WorkspaceInviteCreationRestriction = when (this) {
    ApiWorkspaceInviteCreationRestriction.UNRESTRICTED -> WorkspaceInviteCreationRestriction.UNRESTRICTED
    ApiWorkspaceInviteCreationRestriction.ONLY_OWNERS -> WorkspaceInviteCreationRestriction.ONLY_OWNERS
}

/**
 * Maps each API constant to the app constant of the same name, as the invite mapper does.
 */
fun ApiWorkspaceShareCreationRestriction.toAppModel(): WorkspaceShareCreationRestriction = when (this) {
    ApiWorkspaceShareCreationRestriction.UNRESTRICTED -> WorkspaceShareCreationRestriction.UNRESTRICTED
    ApiWorkspaceShareCreationRestriction.ONLY_OWNERS -> WorkspaceShareCreationRestriction.ONLY_OWNERS
}

/**
 * Collaborators are keyed by id through associateBy, so if two entries share an id, the later one
 * in the list replaces the earlier one. The id and each visibleApplicationOrder entry are
 * unwrapped through value.
 */
fun ApiWorkspaceForHomescreen.toAppModel(collaborators: List<ApiCollaborator>): Workspace = Workspace(
    id = id.value,
    name = name,
    visibleApplicationOrder = visibleApplicationOrder.map { it.value },
    collaborators = collaborators
        .map { collaborator ->
            toAppModel(collaborator, true)
        }
        .associateBy { it.id },
    workspaceRestrictions = this.workspaceRestrictions.toAppModel(),
    billingPlanId = this.billingPlanId,
    enterpriseAccountId = this.enterpriseAccountId?.value,
    appSharingWorkspace = this.appSharingWorkspace,
)
