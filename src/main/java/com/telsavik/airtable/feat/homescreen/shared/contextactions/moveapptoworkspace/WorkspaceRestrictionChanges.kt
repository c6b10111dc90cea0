/*
 * Compares the owners-only invite and share restrictions of a source and a target workspace to
 * tell whether a move tightens or loosens them. Loosening is tightening with the two workspaces
 * swapped, so both use the same two checks. Restriction values other than ONLY_OWNERS count as
 * open.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.api.WorkspaceInviteCreationRestriction
import com.telsavik.airtable.model.lib.api.WorkspaceShareCreationRestriction

/**
 * True when moving an application from this workspace to [target] limits invites or shared links
 * to owners where this workspace did not.
 */
fun Workspace.willAnyRestrictionTighten(target: Workspace): Boolean =
    (!workspaceRestrictions.invitesOnlyByOwners() && target.workspaceRestrictions.invitesOnlyByOwners()) ||
        (!workspaceRestrictions.sharesOnlyByOwners() && target.workspaceRestrictions.sharesOnlyByOwners())

/**
 * True when moving an application from this workspace to [target] lifts an owners-only limit on
 * invites or shared links.
 */
fun Workspace.willAnyRestrictionLoosen(target: Workspace): Boolean = target.willAnyRestrictionTighten(this)

/**
 * Any invite restriction except ONLY_OWNERS counts as open, so a move between two non-owner levels
 * neither tightens nor loosens.
 */
private fun AllWorkspaceRestrictions.invitesOnlyByOwners() =
    inviteCreationRestriction == WorkspaceInviteCreationRestriction.ONLY_OWNERS

private fun AllWorkspaceRestrictions.sharesOnlyByOwners() =
    shareCreationRestriction == WorkspaceShareCreationRestriction.ONLY_OWNERS
