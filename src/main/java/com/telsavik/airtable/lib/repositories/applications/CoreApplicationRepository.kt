package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.AbstractApplication
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suppressed because the repository exposes many small per-application accessors and updaters on
 * one interface.
 */
@Suppress("TooManyFunctions")
interface CoreApplicationRepository: ActiveApplicationIdProvider {
    // Cached applications, by application id
    val applicationsById: MutableStateFlow<Map<ApplicationId, AbstractApplication>>
    /**
     * Plain mutable map, not a flow: changes are not observable, and it is emptied whenever the
     * active application changes.
     */
    val applicationV2EnabledFeatureNames: MutableMap<ApplicationId, Set<String>>
    /**
     * Emptied whenever the active application id changes, so it only holds data for the current
     * application.
     */
    val appBlanketById: MutableStateFlow<Map<ApplicationId, AppBlanket>>
    // Whether the current user is a portal collaborator, by application id. Missing entries count as false.
    val isCurrentUserPortalCollaboratorByApplicationId: MutableMap<ApplicationId, Boolean>

    /**
     * Streams the active application, or null when it is not in applicationsById.
     */
    fun streamActiveApplication(): Flow<Application?>
    /**
     * Switching to a different id clears the blanket, feature-name and portal-collaborator caches;
     * setting the same id keeps them.
     */
    fun updateActiveApplicationId(applicationId: ApplicationId)

    /**
     * Replaces the application with the provided applicationId by the result of the passed function.
     * Does nothing if applicationsById has no such application.
     */
    fun updateExistingApplication(
        applicationId: ApplicationId,
        updateApplication: (Application) -> AbstractApplication,
    )

    /**
     * Unlike updateExistingApplication, always stores the result; the function receives null when
     * no application is cached yet.
     */
    fun updateExistingApplicationOrInsertOne(
        applicationId: ApplicationId,
        updateApplication: (Application?) -> AbstractApplication,
    )

    /**
     * The flag is stored as the portal-collaborator value for this application.
     */
    fun updateCurrentUserGuestByApplicationId(applicationId: ApplicationId, isGuestUser: Boolean)
    fun isCurrentUserPortalCollaborator(applicationId: ApplicationId): Boolean

    // Current application transaction, by application id
    val applicationTransactionMap: MutableStateFlow<Map<ApplicationId, ApplicationTransaction>>

    /**
     * Events are not replayed to late subscribers.
     */
    val tableAddedFromUserFlow: MutableSharedFlow<TableAddedFromUserEvent>
}
