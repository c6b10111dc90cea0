/*
 * Clones an application into a workspace over HTTP, then syncs local data for the new application
 * before returning its id. The caller gets the id only after both suspend calls finish.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.http.lib.client.AirtableHttpClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CloneApplicationToWorkspaceUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val syncBridgeDataWithNewHttpCreatedApplication: SyncBridgeDataWithNewHttpCreatedApplicationUseCase,
) {
    suspend operator fun invoke(
        applicationIdToClone: ApplicationId,
        workspaceId: String,
        copyAllRecords: Boolean
    ): ApplicationId {
        // Both trailing boolean arguments receive copyAllRecords, so those two options are always
        // set together. The workspace string is converted to a WorkspaceId here and again for the
        // sync.
        return httpClient.addApplicationAsClone(
            workspaceId.assertModelIdType<WorkspaceId>(),
            applicationIdToClone,
            copyAllRecords,
            copyAllRecords
        ).let { newApplicationId ->
            // Sync database state immediately after creation
            syncBridgeDataWithNewHttpCreatedApplication(
                newApplicationId,
                workspaceId.assertModelIdType<WorkspaceId>()
            )

            // If the sync throws, the clone already exists on the server but its id is never
            // returned.
            newApplicationId
        }
    }
}
