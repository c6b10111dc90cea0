/*
 * Read-only lookups over application state: applications by id or the active one, enabled feature
 * names per id, and AppBlanket values, with the active-application accessor for AppBlanket
 * deprecated in favor of explicit ids.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application

interface GetApplicationDelegate {

  fun getApplication(applicationId: String): Application?

  fun getEnabledFeatureNames(applicationId: ApplicationId): Set<String>

  val activeApplication: Application?

  @Deprecated(message = "Avoid active usage by passing down application id instead", ReplaceWith("getAppBlanket(applicationId)"))
  val activeAppBlanket: AppBlanket?

  fun getAppBlanket(applicationId: ApplicationId): AppBlanket?
}
