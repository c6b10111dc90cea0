/*
 * Declares write operations on application state: the active blanket and application, and per-id
 * blanket, transaction number and feature-name set. It also covers an update from a map of
 * applications keyed by id. Blanket parameters are nullable, so callers may pass null for them.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application

interface UpdateApplicationDelegate {
	fun updateActiveAppBlanket(appBlanket: AppBlanket?)
    fun updateActiveApplication(
		applicationId: ApplicationId,
		applicationTransactionNumber: Long,
		appBlanket: AppBlanket?
    )
    fun updateApplicationAppBlanket(applicationId: ApplicationId, appBlanket: AppBlanket?)
    fun updateApplicationTransactionNumber(
		applicationId: ApplicationId, applicationTransactionNumber: Long
	)
    fun updateApplicationV2EnabledFeatureNames(
		applicationId: ApplicationId, applicationV2FeatureNames: Set<String>
	)
    fun updateApplications(applicationsById: Map<ApplicationId, Application>)
}
