/*
 * Declares the suspending calls a client uses to work with one application: reading template
 * metadata and application data, creating it, changing its name, description, color and icon,
 * destroying it, and reading, inviting and removing collaborators. Every member except initialize
 * suspends, so the rest must be called from a coroutine. ApplicationAirtableHttpClientPlugin
 * implements it by turning each call into one request on a shared core client.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiTemplateDataWrapper
import com.telsavik.http.models.application.ApiApplicationScaffoldingData
import com.telsavik.http.models.application.ApiLoadApplicationCollaboratorsForShareDialogResponse
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse

interface ApplicationAirtableHttpClientDelegate {
	/**
	 * Stores the socket id on the shared core client, and createApplication later sends that
	 * stored value, so this should run before it.
	 */
	fun initialize(secretSocketId: String)

	suspend fun loadTemplateMetadata(): ApiTemplateDataWrapper

	/**
	 * requestId has no default and follows defaulted parameters, so callers must pass it by name
	 * unless they give every argument in order.
	 */
	suspend fun loadApplication(
		applicationId: String,
		includeDataForTableIds: List<String> = listOf(),
		includeDataForViewIds: List<String> = listOf(),
		shouldIncludeSchemaChecksum: Boolean = false,
		mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean = true,
		mayExcludeCellDataForLargeViews: Boolean = false,
		requestId: String,
	): ApiApplicationReadResponse

	suspend fun createApplication(
		applicationName: String,
		workspaceId: String,
		applicationId: ApplicationId,
		color: String
	)

	suspend fun updateApplicationName(applicationId: ApplicationId, newName: String)

	suspend fun updateApplicationDescription(applicationId: ApplicationId, newDescription: String)

	suspend fun updateApplicationColor(applicationId: ApplicationId, color: String)

	suspend fun updateApplicationIcon(applicationId: ApplicationId, icon: String?)

	suspend fun destroyApplication(applicationId: ApplicationId)

	suspend fun loadApplicationCollaboratorsForShareDialog(applicationId: ApplicationId): ApiLoadApplicationCollaboratorsForShareDialogResponse

	suspend fun getApplicationScaffoldingData(applicationId: ApplicationId): ApiApplicationScaffoldingData

	suspend fun multiShareAndInviteToApplication(
		applicationId: ApplicationId,
		permissionLevel: ApiPermissionLevel,
		message: String,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse>

	suspend fun unshareApplication(applicationId: ApplicationId, collaboratorUserId: String)
}
