/*
 * Implements the collaborator operations by editing and observing the applications held in a
 * CoreApplicationRepository. Each write calls updateExistingApplication with a lambda that returns
 * a copy of the application with a changed collaborators map, which is keyed by collaborator id.
 * Each read maps the repository's applicationsById flow to the value it needs and drops repeated
 * equal values with distinctUntilChanged.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ApplicationCollaboratorsPlugin(
    private val coreApplicationRepository: CoreApplicationRepository,
): ApplicationCollaboratorsDelegate {

    /**
     * Map plus a pair inserts or replaces, so adding a collaborator whose id is already present
     * overwrites that entry instead of duplicating it.
     */
    override fun addApplicationCollaborator(applicationId: ApplicationId, newCollaborator: Collaborator) {
        coreApplicationRepository.updateExistingApplication(applicationId) { existingApplication ->
            existingApplication.copy(
                collaborators = existingApplication.collaborators + (newCollaborator.id to newCollaborator)
            )
        }
    }
    /**
     * Subtracting a key the map lacks leaves it unchanged, so unsharing an unknown id alters no
     * collaborators.
     */
    override fun unshareWithApplicationCollaborator(applicationId: ApplicationId, collaboratorId: String) {
        coreApplicationRepository.updateExistingApplication(applicationId) { existingApplication ->
            existingApplication.copy(
                collaborators = existingApplication.collaborators - collaboratorId
            )
        }
    }
    override fun updateApplicationCollaboratorPermission(
        applicationId: ApplicationId,
        collaboratorId: String,
        permissionLevel: PermissionLevel,
    ) {
        coreApplicationRepository.updateExistingApplication(applicationId) { existingApplication ->
            existingApplication.copy(
                collaborators = existingApplication.collaborators.mapValues { (key, collaborator) ->
                    if (key == collaboratorId) {
                        // Only the entry whose key matches gets the new level; if no key matches,
                        // every collaborator is kept as it was.
                        collaborator.copy(permissionLevel = permissionLevel)
                    } else {
                        collaborator
                    }
                }
            )
        }
    }

    /**
     * Emits nothing while the entry is absent or application() yields null, because filterNotNull
     * drops those nulls; an update that leaves the list equal is not re-emitted.
     */
    override fun streamApplicationCollaborators(applicationId: ApplicationId): Flow<List<Collaborator>> {
        return coreApplicationRepository.applicationsById.map { applicationMap ->
            applicationMap[applicationId]?.application()?.collaborators?.values?.toList()
        }.filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * Get the [Flow] of [Application] Collaborator permission level
     * or [PermissionLevel.NONE] if no collaborator exists with that id on the app
     */
    override fun streamApplicationCollaboratorPermission(applicationId: ApplicationId, collaboratorId: String): Flow<PermissionLevel> {
        // Unlike streamApplicationCollaborators, a missing application is not skipped but maps to
        // NONE, the same as a missing collaborator.
        return coreApplicationRepository.applicationsById.map { applicationMap ->
            applicationMap[applicationId]?.application()?.collaborators?.get(collaboratorId)?.permissionLevel ?: PermissionLevel.NONE
        }.distinctUntilChanged()
    }
}
