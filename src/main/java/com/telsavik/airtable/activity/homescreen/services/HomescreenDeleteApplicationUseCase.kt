package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import dagger.Reusable
import javax.inject.Inject

@Reusable
class HomescreenDeleteApplicationUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
) {
    /**
     * Removes the base locally, marked as coming from this client, then tells sync to destroy
     * it.
     */
    fun deleteApplication(applicationId: ApplicationId) {
        applicationRepository.deleteApplicationById(applicationId, isFromOwnClient = true)

        // Called after the local delete, so the base leaves the UI even before sync finishes.
        modelSyncApiWrapper.destroyApplication(applicationId = applicationId)
    }
}
