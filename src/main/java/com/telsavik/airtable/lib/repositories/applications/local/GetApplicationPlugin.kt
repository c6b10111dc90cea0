/*
 * Answers GetApplicationDelegate lookups by reading the current snapshot of
 * CoreApplicationRepository's flows and maps, with no caching and no writes. Stored entries are
 * resolved through application(), and a missing id yields null or an empty set rather than an
 * error.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.application

class GetApplicationPlugin(
  private val coreApplicationRepository: CoreApplicationRepository,
) : GetApplicationDelegate {
  override fun getApplication(applicationId: String): Application? {
    // Wraps the raw string in ApplicationId and delegates to the typed overload, which is public
    // here but not declared on the interface.
    return getApplication(ApplicationId(applicationId))
  }

  override val activeApplication: Application?
    get() = coreApplicationRepository.applicationsById.value[coreApplicationRepository.getActiveApplicationId()]?.application()

  fun getApplication(applicationId: ApplicationId): Application? {
    return coreApplicationRepository.applicationsById.value[applicationId]?.application()
  }

  @Deprecated(message = "Avoid active usage by passing down application id instead", ReplaceWith("getAppBlanket(applicationId)"))
  override val activeAppBlanket: AppBlanket?
    get() = this.getAppBlanket(coreApplicationRepository.getActiveApplicationId())

  override fun getAppBlanket(applicationId: ApplicationId): AppBlanket? {
    return coreApplicationRepository.appBlanketById.value[applicationId]
  }

  override fun getEnabledFeatureNames(applicationId: ApplicationId): Set<String> {
    // An id with no recorded features gets an empty set, so callers never receive null.
    return coreApplicationRepository.applicationV2EnabledFeatureNames.getOrDefault(applicationId, emptySet())
  }
}
