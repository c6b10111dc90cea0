/*
 * Streams the active application's billing plan by chaining three repository streams: the
 * application picks a workspace from the workspace map, application and workspace give a plan id,
 * and the session's plan map resolves it. Each flatMapLatest drops the previous inner flow when a
 * newer application or workspace arrives.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.CoreWorkspaceRepositoryImpl.Companion.workspace
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.BillingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class StreamApplicationBillingPlanPlugin(
    private val sessionRepository: SessionRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val coreApplicationRepository: CoreApplicationRepository,
): StreamApplicationBillingPlanDelegate {
    override fun streamActiveApplicationBillingPlan(): Flow<BillingPlan?> {
        // Null applications and unresolved workspaces are filtered out, so nothing is emitted
        // until both exist.
        return coreApplicationRepository.streamActiveApplication().filterNotNull().flatMapLatest {activeApplication ->
            workspaceRepository.workspaceById.map {id->
                val workspaceId = activeApplication.workspaceId
                // A missing or empty workspace id falls back to a freshly created id
                id[if (!workspaceId.isNullOrEmpty()) workspaceId.assertModelIdType<WorkspaceId>() else AirtableModelId.create(WorkspaceId::class.java)]
                    ?.workspace()
            }.filterNotNull()
                    .flatMapLatest { workspace ->
                val billingPlan = activeApplication.getBillingPlanId(workspace)
                // Yields null while the plan id has no entry in the session map; the final
                // distinctUntilChanged suppresses repeats of an equal plan.
                sessionRepository.billingPlans.map {
                    it[billingPlan]
                }
            }
        }.distinctUntilChanged()
    }
}
