/*
 * Derives per-application and whole-collection flows from the map-valued streams of
 * CoreApplicationRepository, so callers observe one entry rather than the whole map. Each method
 * looks up a key in every emitted map, then filters or deduplicates the result. No state is kept
 * here.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationTransaction
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.DeletedApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class StreamApplicationPlugin(
    private val coreApplicationRepository: CoreApplicationRepository,
) : StreamApplicationDelegate {

    /**
     * A map without the key emits nothing rather than null, and an unchanged transaction across
     * consecutive maps is suppressed.
     */
    override fun streamApplicationTransaction(applicationId: ApplicationId): Flow<ApplicationTransaction> {
        return coreApplicationRepository.applicationTransactionMap
            .map { it[applicationId] }
            .filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * combine waits until both the active id and the blanket map have emitted, then re-evaluates
     * on either; an active id without a blanket yields null.
     */
    override fun streamActiveAppBlanket(): Flow<AppBlanket?> {
        return coreApplicationRepository
            .streamActiveApplicationId()
            .combine(coreApplicationRepository.appBlanketById) { activeAppId, appBlanketMap ->
                appBlanketMap[activeAppId]
            }
            .distinctUntilChanged()
    }

    /**
     * Unlike the transaction stream, a missing entry is emitted as null rather than skipped.
     */
    override fun streamAppBlanketById(applicationId: ApplicationId): Flow<AppBlanket?> {
        return coreApplicationRepository.appBlanketById
            .map {
                it[applicationId]
            }
            .distinctUntilChanged()
    }

    /**
     * Absent ids and non-deleted entries are dropped; the same deleted entry repeats on each map
     * emission.
     */
    override fun streamDeletedApplication(applicationId: ApplicationId): Flow<DeletedApplication> {
        return coreApplicationRepository.applicationsById
            .map { it[applicationId] }
            .filterIsInstance<DeletedApplication>()
    }

    /**
     * An absent id reports false, the same as a live application.
     */
    override fun streamIsApplicationDeleted(applicationId: ApplicationId): Flow<Boolean> {
        return coreApplicationRepository.applicationsById
            .map { applicationMap -> applicationMap[applicationId] is DeletedApplication }
    }

    override fun streamAllApplications(): Flow<Map<ApplicationId, Application>> {
        return coreApplicationRepository.applicationsById
            .map { applicationMap ->
                // Only Application entries remain after filtering, so the cast holds.
                @Suppress("UNCHECKED_CAST")
                (applicationMap.filterValues { it is Application } as Map<ApplicationId, Application>)
            }
    }

    /**
     * Emits nothing while the id is missing or deleted, and repeats the application on every map
     * emission.
     */
    override fun streamApplicationById(applicationId: ApplicationId): Flow<Application> {
        return streamAllApplications().mapNotNull { applicationMap -> applicationMap[applicationId] }
    }
}
