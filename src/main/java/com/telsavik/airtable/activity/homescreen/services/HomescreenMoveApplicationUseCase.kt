/*
 * Moves an application between workspaces on the server, then updates local session and bridge
 * data to match.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class HomescreenMoveApplicationUseCase @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val sessionMutator: MobileSessionMutator,
    private val syncBridgeData: SyncBridgeDataWithNewHttpCreatedApplicationUseCase
) {
    /**
     * The workspace ids arrive as plain strings and are converted to WorkspaceId at each use.
     */
    suspend operator fun invoke(applicationId: ApplicationId, fromWorkspaceId: String, toWorkspaceId: String, targetIndex: Int) {
        airtableHttpClient.moveApplication(
            applicationId,
            fromWorkspaceId.assertModelIdType<WorkspaceId>(),
            toWorkspaceId.assertModelIdType<WorkspaceId>(),
            targetIndex
        )

        // Local removal runs only after the server move returns without throwing, so a failed move
        // leaves session state untouched.
        sessionMutator.removeApplication(applicationId, true)
        // The sync targets the destination workspace, so the moved application is rebuilt locally
        // under its new workspace.
        syncBridgeData.invoke(
            applicationId,
            toWorkspaceId.assertModelIdType<WorkspaceId>()
        )
    }

}
