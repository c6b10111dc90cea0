/*
 * Maps workspace payloads, from a realtime creation event or the home screen, into the app's
 * Workspace model. Both workspace builders reuse the restriction mappers, which turn the API
 * restriction enums into app enums one for one. Any restriction the payload leaves out becomes
 * UNRESTRICTED. Only the home-screen builder fills in app order, collaborators and app sharing.
 */
package com.telsavik.http.modeladapters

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
 * The realtime creation payload sets no app order, collaborators or app-sharing flag, so those
 * keep the Workspace constructor's defaults.
 */
fun ApiWorkspaceChangesCreation.toAppModel(): Workspace {
    return Workspace(
        id = this.id,
        name = this.name,
        workspaceRestrictions = this.workspaceRestrictions.toAppModel(),
        billingPlanId = this.billingPlanId,
        enterpriseAccountId = this.enterpriseAccountId,
    )
}

/**
 * A null restriction becomes UNRESTRICTED, so the result never holds a missing restriction.
 */
fun ApiAllWorkspaceRestrictions.toAppModel(): AllWorkspaceRestrictions {
    return AllWorkspaceRestrictions(
        inviteCreationRestriction = this.inviteCreationRestriction?.toAppModel() ?: WorkspaceInviteCreationRestriction.UNRESTRICTED,
        shareCreationRestriction = this.shareCreationRestriction?.toAppModel() ?: WorkspaceShareCreationRestriction.UNRESTRICTED
    )
}

fun ApiWorkspaceInviteCreationRestriction.toAppModel(): WorkspaceInviteCreationRestriction {
    // The when has no else branch, so adding a constant to the API enum stops this from compiling
    // until it is mapped.
    return when(this) {
        ApiWorkspaceInviteCreationRestriction.UNRESTRICTED -> WorkspaceInviteCreationRestriction.UNRESTRICTED
        ApiWorkspaceInviteCreationRestriction.ONLY_OWNERS -> WorkspaceInviteCreationRestriction.ONLY_OWNERS
    }
}

fun ApiWorkspaceShareCreationRestriction.toAppModel(): WorkspaceShareCreationRestriction {
    return when (this) {
        ApiWorkspaceShareCreationRestriction.UNRESTRICTED -> WorkspaceShareCreationRestriction.UNRESTRICTED
        ApiWorkspaceShareCreationRestriction.ONLY_OWNERS -> WorkspaceShareCreationRestriction.ONLY_OWNERS
    }
}

/**
 * Every collaborator passed in is marked as having workspace access and keyed by id; if two share
 * an id, associateBy keeps the later one. The app order is reduced to each entry's value.
 */
fun ApiWorkspaceForHomescreen.toAppModel(collaborators: List<ApiCollaborator>): Workspace {
    return Workspace(
        id = this.id,
        name = this.name,
        visibleApplicationOrder = this.visibleApplicationOrder.map { it.value },
        collaboratorMap = collaborators.map { it.toAppModel(hasWorkspaceAccess = true) }.associateBy { it.id },
        workspaceRestrictions = this.workspaceRestrictions.toAppModel(),
        billingPlanId = this.billingPlanId,
        enterpriseAccountId = this.enterpriseAccountId,
        appSharingWorkspace = this.appSharingWorkspace,
    )
}
