/*
 * Applies user edits to an application's name, description and icon, and deletes applications, by
 * pairing a local repository write with a remote client call through SyncUpdater. Each method
 * first reads the locally stored application, then passes the old and new values, or plain
 * lambdas, to updateWithRollback. Remote lambdas always send the user's value, while local lambdas
 * write whatever value the updater hands them.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepository
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import javax.inject.Inject

class UpdateSingleApplicationFromUserPlugin @Inject constructor(
    private val localApplicationRepository: LocalApplicationRepository,
    private val syncUpdater: SyncUpdater,
) : UpdateSingleApplicationFromUserDelegate {

    override fun updateApplicationNameFromUser(applicationId: ApplicationId, newName: String) {
        // Read before the update so the prior value is captured; it is null when no application
        // with this id is stored locally.
        val oldName = localApplicationRepository.getApplication(applicationId.value)?.name
        syncUpdater.updateWithRollback(
            oldValue = oldName,
            newValue = newName,
            updateLocal = { _name -> _name?.let { name -> localApplicationRepository.updateApplicationName(applicationId, name) } },
            updateRemote = { client -> client.updateApplicationName(applicationId = applicationId, newName = newName) }
        )
    }

    override fun updateApplicationDescriptionFromUser(applicationId: ApplicationId, newDescription: String) {
        val oldDescription = localApplicationRepository.getApplication(applicationId.value)?.description
        syncUpdater.updateWithRollback(
            oldValue = oldDescription,
            newValue = newDescription,
            updateLocal = { _description -> _description?.let { description -> localApplicationRepository.updateApplicationDescription(applicationId, description) } },
            updateRemote = { client -> client.updateApplicationDescription(applicationId = applicationId, newDescription = newDescription) }
        )
    }

    override fun updateApplicationIconFromUser(applicationId: ApplicationId, newIcon: String?) {
        val oldIcon = localApplicationRepository.getApplication(applicationId.value)?.icon
        syncUpdater.updateWithRollback(
            oldValue = oldIcon,
            newValue = newIcon,
            updateLocal = { _icon -> localApplicationRepository.updateApplicationIcon(applicationId, _icon) },
            updateRemote = { client -> client.updateApplicationIcon(applicationId = applicationId, icon = newIcon) },
        )
    }

    override fun deleteApplicationFromUser(applicationId: ApplicationId) {

        // Captured before the delete lambda runs, so the restore lambda still holds the prior
        // copy.
        val deletingApplication = localApplicationRepository.getApplication(applicationId.value)

        // Delete locally, restore the previous application on rollback, then delete remotely.
        syncUpdater.updateWithRollback(
            { localApplicationRepository.deleteApplicationById(applicationId, isFromOwnClient = true) },
            {
                // If the application was not found beforehand, there is nothing to reinsert and
                // this step does nothing.
                deletingApplication?.let { application ->
                    localApplicationRepository.updateExistingApplicationOrInsertOne(applicationId) { application }
                }
            },
            { client -> client.destroyApplication(applicationId) },
        )

    }

}
