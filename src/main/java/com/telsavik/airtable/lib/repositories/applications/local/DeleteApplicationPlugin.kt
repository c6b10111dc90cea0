/*
 * Deletes an application by clearing the active application id when it names that application,
 * then swapping the stored application for a DeletedApplication marker.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.DeletedApplication

class DeleteApplicationPlugin(private val coreApplicationRepository: CoreApplicationRepository): DeleteApplicationDelegate {
    override fun deleteApplicationById(
        applicationId: ApplicationId,
        isFromOwnClient: Boolean,
    ) {
        // Resetting to ApplicationId.Empty first keeps the active id from naming an application
        // that is about to become a deleted marker.
        if (applicationId == coreApplicationRepository.getActiveApplicationId()) {
            coreApplicationRepository.updateActiveApplicationId(ApplicationId.Empty)
        }
        // replace the application with a deleted marker that keeps only its name
        coreApplicationRepository.updateExistingApplication(applicationId) { existingApplication ->
            DeletedApplication(
                name = existingApplication.name,
                isFromOwnClient = isFromOwnClient,
            )
        }
    }
}
