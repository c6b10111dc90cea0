/*
 * Applies server-pushed workspace changes to local data. Changes to existing workspaces go through
 * updateExistingWorkspace with copy lambdas. A newly created workspace is converted with
 * toAppModel and written straight into the workspaceById state. Billing-plan changes are also
 * passed to SessionRepository before the workspace itself is updated.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.http.models.realtime.ApiWorkspaceChangesCreation
import kotlinx.coroutines.flow.update

/**
 * The implementation of [UpdateWorkspaceFromServerDelegate], responsible for updating local application data in response
 * to server updates.
 */
internal class UpdateWorkspaceFromServerPlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
    private val sessionRepository: SessionRepository
) : UpdateWorkspaceFromServerDelegate {

    override fun setBillingPlanIdFromServer(workspaceId: String, newBillingPlanId: String) {
        // This runs before the local update. The session repository receives the workspace ID and
        // the new plan ID before the workspace is pointed at that plan.
        sessionRepository.fetchBillingPlanIfNotAvailable(workspaceId, newBillingPlanId.assertModelIdType())
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId.assertModelIdType()) {
            it.copy(billingPlanId = newBillingPlanId.assertModelIdType())
        }
    }

    override fun setEnterpriseAccountIdFromServer(workspaceId: String, newEnterpriseAccountId: String?) {
        coreWorkspaceRepository.updateExistingWorkspace(workspaceId.assertModelIdType()) { existingWorkspace ->
            existingWorkspace.copy(enterpriseAccountId = newEnterpriseAccountId)
        }
    }

    override fun addNewWorkspaceFromServer(createdWorkspace: ApiWorkspaceChangesCreation) {
        // update retries the lambda until its compare-and-set succeeds, so concurrent writers
        // don't lose entries. If the ID already exists, map plus replaces that workspace with the
        // server's version.
        coreWorkspaceRepository.workspaceById.update { workspacesMap ->
            workspacesMap +
                    (createdWorkspace.id.assertModelIdType<WorkspaceId>() to createdWorkspace.toAppModel())
        }
    }

}
