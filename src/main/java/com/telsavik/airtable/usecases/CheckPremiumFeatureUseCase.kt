/*
 * Decides whether a named premium feature is on by following the application to its workspace,
 * then the workspace's billing plan id to a plan from the session repository, and asking that
 * plan. A missing application, workspace, plan id or plan at any step makes the answer false
 * rather than an error. The one-argument form runs the same chain for the active application id,
 * and the select-colors check is the same chain with a fixed feature name.
 */
package com.telsavik.airtable.usecases

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import dagger.Reusable
import javax.inject.Inject

/**
 * Use case for checking if the user's billing plan has a certain premium feature enabled.
 */
@Reusable
class CheckPremiumFeatureUseCase @Inject constructor(
	private val workspaceRepository: WorkspaceRepository,
	private val applicationRepository: ApplicationRepository,
	private val sessionRepository: SessionRepository,
) {

	operator fun invoke(featureName: String): Boolean =
		invoke(applicationRepository.getActiveApplicationId(), featureName)

	operator fun invoke(applicationId: ApplicationId, featureName: String): Boolean {
		// An unknown application stops here with false, so no workspace or plan lookup is made.
		val application = applicationRepository.getApplication(applicationId.value) ?: return false
		val workspaceId = application.workspaceId
		// A missing or empty workspace id falls back to a freshly created id
		val workspace = workspaceRepository.getWorkspace(
			workspaceId = (if (workspaceId.isNullOrEmpty()) AirtableModelId.create(WorkspaceId::class.java) else workspaceId.assertModelIdType<WorkspaceId>()).value
		)
		// A workspace without a billing plan id skips the session lookup entirely and ends in
		// false below.
		val billingPlan = workspace?.billingPlanId?.let { sessionRepository.getBillingPlan(it) }
		return billingPlan?.hasPremiumFeature(featureName)
			?: false
	}

	fun doesBillingPlanAllowNewSelectColors(applicationId: ApplicationId): Boolean {
		return invoke(applicationId = applicationId, featureName = "newSelectColors")
	}
}
