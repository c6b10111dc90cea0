/*
 * Declares streams of single workspace fields: its collaborators, one collaborator's permission
 * level and whether it is on a creator plan. Every element type is nullable.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import kotlinx.coroutines.flow.Flow

sealed interface StreamWorkspaceFieldDelegate {

    fun streamWorkspaceCollaborators(workspaceId: WorkspaceId): Flow<List<Collaborator>?>

    /**
     * collaboratorId is a raw string, unlike the typed workspaceId.
     */
    fun streamWorkspacePermissionLevelForCollaborator(
        workspaceId: WorkspaceId,
        collaboratorId: String,
    ): Flow<PermissionLevel?>

    fun streamWorkspaceIsOnCreatorPlan(workspaceId: WorkspaceId): Flow<Boolean?>
}
