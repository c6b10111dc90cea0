/*
 * Holds the session's in-memory application state: applications, the active application id,
 * blankets, enabled feature names, portal-collaborator flags and transactions. Flow-backed values
 * are replaced as whole immutable maps through update, so collectors see each change; the
 * feature-name and collaborator maps are plain mutable maps that emit nothing. The active
 * application is streamed by combining the active id with the applications map. Switching to a
 * different active id clears blankets, feature names and collaborator flags. A session reset does
 * the same, and also resets the id to Empty and empties the applications map.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.model.lib.api.AbstractApplication
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.application
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

@Singleton
class CoreApplicationRepositoryImpl @Inject constructor(
  userSessionRepository: UserSessionRepository,
  scope: CoroutineScope,
) : BaseCoreRepository(
  scope = scope,
  userSessionRepository = userSessionRepository,
), CoreApplicationRepository {
  override val applicationsById: MutableStateFlow<Map<ApplicationId, AbstractApplication>> = MutableStateFlow(emptyMap())
  private val activeApplicationId: MutableStateFlow<ApplicationId> =
    MutableStateFlow(ApplicationId.Empty)
  override val appBlanketById: MutableStateFlow<Map<ApplicationId, AppBlanket>> = MutableStateFlow(emptyMap())
  override val applicationV2EnabledFeatureNames = mutableMapOf<ApplicationId, Set<String>>()
  override val isCurrentUserPortalCollaboratorByApplicationId = mutableMapOf<ApplicationId, Boolean>()
  override val applicationTransactionMap = MutableStateFlow<Map<ApplicationId, ApplicationTransaction>>(emptyMap())
  /**
   * With no replay and one extra buffer slot that drops the oldest event, emitting never suspends.
   * An event sent while nothing collects is lost, and a slow collector gets only the newest
   * pending event.
   */
  override val tableAddedFromUserFlow: MutableSharedFlow<TableAddedFromUserEvent> = MutableSharedFlow(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  override fun getActiveApplicationId(): ApplicationId {
    return activeApplicationId.value
  }

  override fun streamActiveApplicationId(): StateFlow<ApplicationId> {
    return activeApplicationId.asStateFlow()
  }

  override fun streamActiveApplication(): Flow<Application?> {
    // Emits when either source changes; distinctUntilChanged drops repeats, so editing another
    // application in the map does not re-emit an unchanged active application.
    return activeApplicationId.combine(applicationsById) { appId, appMap ->
      appMap[appId]?.application()
    }.distinctUntilChanged()
  }

  override fun updateActiveApplicationId(applicationId: ApplicationId) {
    // Setting the id it already holds keeps the application-scoped data; only a different id
    // clears it.
    activeApplicationId.update { currentApplicationId ->
      if (currentApplicationId != applicationId) {
        // new application ID means clear all application
        // scope data
        clearActiveApplicationData()
      }
      return@update applicationId
    }
  }

  override fun updateExistingApplication(
    applicationId: ApplicationId,
    updateApplication: (Application) -> AbstractApplication,
  ) {
    applicationsById.update { apps ->
      val existingApplication = apps[applicationId]?.application()
      // When the id is missing, the same map instance is returned, so the StateFlow emits nothing.
      if (existingApplication != null) {
        return@update apps + (applicationId to updateApplication(existingApplication))
      } else {
        return@update apps
      }
    }
  }

  override fun updateExistingApplicationOrInsertOne(
    applicationId: ApplicationId,
    updateApplication: (Application?) -> AbstractApplication,
  ) {
    applicationsById.update { apps ->
      val existingApplication = apps[applicationId]?.application()
      // The callback gets null when the id is absent; plus then inserts the new entry rather than
      // replacing one.
      return@update apps.plus(applicationId to updateApplication(existingApplication))
    }
  }

  override fun clearOnSessionReset() {
    activeApplicationId.update { ApplicationId.Empty }
    applicationsById.update { emptyMap() }
    clearActiveApplicationData()
  }

  private fun clearActiveApplicationData() {
    appBlanketById.update { emptyMap() }
    applicationV2EnabledFeatureNames.clear()
    isCurrentUserPortalCollaboratorByApplicationId.clear()
  }

  override fun updateCurrentUserGuestByApplicationId(applicationId: ApplicationId, isGuestUser: Boolean) {
    // The guest flag is stored as the portal-collaborator flag, so isCurrentUserPortalCollaborator
    // returns exactly this value.
    isCurrentUserPortalCollaboratorByApplicationId[applicationId] = isGuestUser
  }

  override fun isCurrentUserPortalCollaborator(applicationId: ApplicationId): Boolean {
    // Ids never set, or cleared by an active-id change or session reset, read as false.
    return isCurrentUserPortalCollaboratorByApplicationId.getOrDefault(applicationId, false)
  }
}
