/*
 * Creates an empty workspace with the given name by generating its id on the client, sending it
 * over HTTP, and returning that same id.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject

class CreateEmptyWorkspaceUseCase @Inject constructor(
	private val httpClient: AirtableHttpClient,
	private val exceptionLogger: ExceptionLogger,
) {
	suspend operator fun invoke(
		name: String,
	): WorkspaceId {
		// The id is made before the request and returned as is, so the caller never reads an id
		// back from the server.
		val workspaceId = AirtableElementUtils.generateWorkspaceId()
		httpClient.createEmptyWorkspace(workspaceId, name)
		return workspaceId
	}
}
