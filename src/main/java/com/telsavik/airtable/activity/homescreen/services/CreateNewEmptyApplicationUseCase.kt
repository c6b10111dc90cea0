/*
 * Creates a new empty application in a workspace over HTTP and returns its id. The id is generated
 * on the client before the request. The workspace's billing plan decides whether light and dusty
 * color sets may be used, and one color is picked at random from the resulting list. After the
 * request, the sync bridge data is updated with the new application and workspace ids.
 */
package com.telsavik.airtable.activity.homescreen.services

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject

class CreateNewEmptyApplicationUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val workspaceRepository: WorkspaceRepository,
    private val sessionRepository: SessionRepository,
    private val syncBridgeDataWithNewHttpCreatedApplication: SyncBridgeDataWithNewHttpCreatedApplicationUseCase,
) {
    suspend operator fun invoke(
        workspaceId: String,
        applicationName: String,
    ): ApplicationId {
        val newApplicationId = ApplicationId(AirtableElementUtils.generateApplicationId())
        val workspace = workspaceRepository.getWorkspace(workspaceId)

        val billingPlan = workspace?.billingPlanId?.let { planId ->
            sessionRepository.getBillingPlan(planId)
        }

        val billingPlanFeatures = billingPlan?.let {
            Pair(
                it.hasPremiumFeature("lightBaseColors"),
                it.hasPremiumFeature("dustyBaseColors")
            )
        }

        // A missing workspace, plan id or plan leaves billingPlanFeatures null, and both
        // comparisons with true then give false, so both premium color flags are passed as false.
        val colors = ModelUtils.getAppColorStrings(
            billingPlanFeatures?.first == true,
            billingPlanFeatures?.second == true,
        )

        // Create the Application
        httpClient.createApplication(
            applicationName = applicationName,
            workspaceId = workspaceId,
            applicationId = newApplicationId,
            color = colors.random().serializedName,
        )

        // This runs only if the request returns normally; if createApplication throws, the sync
        // step is skipped and no id is returned.
        syncBridgeDataWithNewHttpCreatedApplication(newApplicationId, workspaceId.assertModelIdType())

        return newApplicationId
    }
}
