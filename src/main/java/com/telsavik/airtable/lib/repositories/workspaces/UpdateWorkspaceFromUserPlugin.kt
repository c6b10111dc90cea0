/*
 * Renames a workspace on user request. SyncUpdater is handed a local rename through
 * UpdateSingleWorkspacePlugin and a remote rename through AirtableHttpClient, with the old name
 * supplied for rollback.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject

class UpdateWorkspaceFromUserPlugin @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val syncUpdater: SyncUpdater,
    private val updateSingleWorkspacePlugin : UpdateSingleWorkspacePlugin
) : UpdateWorkspaceFromUserDelegate
{

    override fun updateWorkspaceNameFromUser(workspaceId: String, oldName: String, newName: String) {
        // The local lambda applies whatever value the updater passes in, so it can set either
        // name. The remote call always sends newName.
        syncUpdater.updateWithRollback(
            oldValue = oldName,
            newValue = newName,
            updateLocal = {
                updateSingleWorkspacePlugin.updateWorkspaceName(workspaceId, it)
            },
            updateRemote = {
                airtableHttpClient.updateName(workspaceId.assertModelIdType(), newName)
            }
        )
    }

}
