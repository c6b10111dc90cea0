package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import kotlinx.coroutines.flow.Flow

/**
 * Local store of each application's collaborators, keyed by collaborator id. Writes go through the
 * existing application, so each method changes nothing when that application is not loaded on the
 * client.
 */
interface ApplicationCollaboratorsDelegate {
    /**
     * Permanently adds [newCollaborator] to [applicationId]'s collaborators list.
     */
    fun addApplicationCollaborator(
        applicationId: ApplicationId,
        newCollaborator: Collaborator,
    )

    /**
     * Permanently removes [collaboratorId] from [applicationId]'s collaborators list.
     */
    fun unshareWithApplicationCollaborator(
        applicationId: ApplicationId,
        collaboratorId: String,
    )

    /**
     * Permanently updates the permission level of [collaboratorId] on [applicationId]
     */
    fun updateApplicationCollaboratorPermission(
        applicationId: ApplicationId,
        collaboratorId: String,
        permissionLevel: PermissionLevel,
    )

    /**
     * Get the [Flow] of [Application] Collaborators, emitting nothing
     * while the application is not present on the client
     */
    fun streamApplicationCollaborators(applicationId: ApplicationId): Flow<List<Collaborator>>

    /**
     * Get the [Flow] of [Application] Collaborator permission level
     * or [PermissionLevel.NONE] if no collaborator exists with that id on the app
     */
    fun streamApplicationCollaboratorPermission(applicationId: ApplicationId, collaboratorId: String): Flow<PermissionLevel>
}
