/*
 * Declares workspace operations: creating an empty workspace, cloning an application into a
 * workspace and returning the clone's id, and moving an application to an index in a target
 * workspace.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

interface WorkspaceAirtableHttpClientDelegate {
	suspend fun createEmptyWorkspace(
		workspaceId: String,
		name: String,
	)

	suspend fun addApplicationAsClone(
		workspaceId: String,
		applicationIdToClone: ApplicationId,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean,
	): ApplicationId

	suspend fun moveApplication(
		applicationId: ApplicationId,
		workspaceId: WorkspaceId,
		targetWorkspaceId: WorkspaceId,
		targetIndex: Int,
	)
}
