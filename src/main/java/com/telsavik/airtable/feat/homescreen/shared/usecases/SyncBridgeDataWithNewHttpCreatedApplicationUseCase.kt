package com.telsavik.airtable.feat.homescreen.shared.usecases

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeApplication
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import javax.inject.Inject

/**
 * Loads a newly created application over HTTP, adds it to the session's model bridge data
 * and makes it the active application.
 */
class SyncBridgeDataWithNewHttpCreatedApplicationUseCase @Inject constructor(
	private val httpClient: AirtableHttpClient,
	private val sessionManager: MobileSessionManager,
	private val sessionMutator: MobileSessionMutator,
) {
	/**
	 * Fetches the application, adds it to the workspace in the session and then activates it. If
	 * the HTTP load throws, the session is left unchanged and no application is activated.
	 */
	suspend operator fun invoke(applicationId: ApplicationId, workspaceId: WorkspaceId) {
		val loadedApplication = httpClient.loadApplication(
			applicationId = applicationId.stringValue,
			requestId = AirtableElementUtils.generateRequestId(),
		)

		// The id and workspace come from the caller, not from the response, so the bridge entry is
		// keyed exactly as the caller requested.
		val applicationBridgeModel = ModelBridgeApplication(
			color = loadedApplication.color,
			icon = loadedApplication.icon,
			id = applicationId.stringValue,
			appBlanket = loadedApplication.appBlanket.toAppModel(),
			workspaceId = workspaceId.stringValue,
			name = loadedApplication.name,
		)
		// Adds before activating, so the active application id refers to an application already
		// present in the session data. Null opts pass no workspace state
		// timestamp with the add.
		sessionMutator.addApplication(
			workspaceId = workspaceId.stringValue,
			application = applicationBridgeModel,
			opts = null,
		)
		// need to update the active application to be the newly created application
		sessionManager.setActiveApplication(applicationId.stringValue)
	}
}
