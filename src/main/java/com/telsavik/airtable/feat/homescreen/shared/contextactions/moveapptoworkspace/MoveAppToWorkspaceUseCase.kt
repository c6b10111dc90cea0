/*
 * Moves an application between workspaces on the server, then updates local session data,
 * returning the destination workspace id on success or null on any failure. The server move,
 * session removal and bridge sync run in that order inside one runCatching, so an exception skips
 * the later steps.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import dagger.Reusable
import javax.inject.Inject

@Reusable
class MoveAppToWorkspaceUseCase @Inject constructor(
	private val airtableHttpClient: AirtableHttpClient,
	private val sessionMutator: MobileSessionMutator,
	private val syncBridgeData: SyncBridgeDataWithNewHttpCreatedApplicationUseCase,

	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) {
	/**
	 * targetIndex defaults to null and goes to the HTTP client unchanged.
	 */
	suspend operator fun invoke(
		applicationId: ApplicationId,
		fromWorkspaceId: WorkspaceId,
		toWorkspaceId: WorkspaceId,
		targetIndex: Int? = null,
	): WorkspaceId? {
		return runCatching {
			airtableHttpClient.moveApplication(
				applicationId = applicationId,
				workspaceId = fromWorkspaceId,
				targetWorkspaceId = toWorkspaceId,
				targetIndex = targetIndex,
			)
			// Runs only after the server call returns without throwing.
			sessionMutator.removeApplication(applicationId, true)
			syncBridgeData(applicationId, toWorkspaceId)
			toWorkspaceId
		}.onFailure {
			// Only HTTP exceptions are published; other failures just produce null.
			if (it is AirtableHttpException) {
				genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(it)
			}
		}.getOrNull()
	}
}
