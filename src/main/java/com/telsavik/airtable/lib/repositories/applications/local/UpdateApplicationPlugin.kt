/*
 * Writes application-level state into the shared CoreApplicationRepository: the active application
 * id, per-application transaction numbers, V2 feature names, the applications map and app
 * blankets. Most writes use kotlinx `update` on the repository's flows, which recomputes and
 * compare-and-sets, so each lambda builds a new map from the current value and may run more than
 * once under contention. updateActiveAppBlanket reads the active id at call time, so it writes
 * under whichever id updateActiveApplication last set.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationTransaction
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import kotlinx.coroutines.flow.update

class UpdateApplicationPlugin(private val coreApplicationRepository: CoreApplicationRepository) :
    UpdateApplicationDelegate {
    override fun updateActiveApplication(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long,
        appBlanket: AppBlanket?
    ) {
        coreApplicationRepository.updateActiveApplicationId(applicationId)
        // Map plus replaces any existing entry for this id, so the latest call wins even if its
        // number is lower than the stored one.
        coreApplicationRepository.applicationTransactionMap.update { current ->
            current.plus(
                applicationId to ApplicationTransaction(
                    applicationId = applicationId,
                    applicationTransactionNumber = applicationTransactionNumber
                )
            )
        }
        updateAppBlanket(applicationId, appBlanket)
    }

    override fun updateApplicationTransactionNumber(
        applicationId: ApplicationId,
        applicationTransactionNumber: Long
    ) {

        coreApplicationRepository.applicationTransactionMap.update { current ->
            current.plus(
                applicationId to ApplicationTransaction(
                    applicationId = applicationId,
                    applicationTransactionNumber = applicationTransactionNumber
                )
            )
        }
    }

    override fun updateApplicationV2EnabledFeatureNames(
        applicationId: ApplicationId,
        applicationV2FeatureNames: Set<String>
    ) {
        // Replaces the stored set for this id outright; names from an earlier call are not merged
        // in.
        coreApplicationRepository.applicationV2EnabledFeatureNames[applicationId] =
            applicationV2FeatureNames
    }

    override fun updateApplications(applicationsById: Map<ApplicationId, Application>) {
        // Merging keeps ids absent from the argument and overwrites ids present in both, so this
        // never removes an application.
        coreApplicationRepository.applicationsById.update { it + applicationsById }

    }

    override fun updateApplicationAppBlanket(applicationId: ApplicationId, appBlanket: AppBlanket?) {
        updateAppBlanket(applicationId, appBlanket)

    }

    override fun updateActiveAppBlanket(appBlanket: AppBlanket?) {
        updateAppBlanket(coreApplicationRepository.getActiveApplicationId(), appBlanket)
    }

    /**
     * A null blanket deletes the entry instead of storing null; e.g. {A->x} with (A, null) becomes
     * {}, and with (A, y) becomes {A->y}.
     */
    private fun updateAppBlanket(applicationId: ApplicationId, appBlanket: AppBlanket?) {
        coreApplicationRepository.appBlanketById.update { current ->
            if (appBlanket == null) {
                current - applicationId
            } else {
                current + (applicationId to appBlanket)
            }
        }
    }
}
