/*
 * Works out which default application colors an application may use. It loads the application's
 * workspace and resolves the billing plan through the session repository. It then asks ModelUtils
 * for the color strings, turning on the light and dusty sets only when that plan has the matching
 * premium feature.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.utils.ModelUtils

import javax.inject.Inject

class GetAvailableDefaultColorsUseCase @Inject constructor(
	val applicationRepository: ApplicationRepository,
	val workspaceRepository: WorkspaceRepository,
	val sessionRepository: SessionRepository,
) {
	operator fun invoke(application: Application): List<ApplicationColorDefinition> {
		val workspaceId = application.workspaceId
		// With a null or empty workspaceId, the lookup uses an id made by AirtableModelId.create
		// in place of the application's own.
		val workspace = workspaceRepository.getWorkspace(
				if (!workspaceId.isNullOrEmpty()) workspaceId.assertModelIdType(WorkspaceId::class.java).value
				else AirtableModelId.create(WorkspaceId::class.java).value
			)
		// The plan stays null when the application yields no billing plan id for this workspace,
		// and then no session lookup happens.
		val plan = application.getBillingPlanId(workspace)
			?.let { sessionRepository.getBillingPlan(it) }

		// A missing plan counts as lacking the feature. For example, an application without a plan
		// gets getAppColorStrings(false, false).
		val enableLight = plan?.hasPremiumFeature("lightBaseColors") ?: false
		val enableDusty =   plan?.hasPremiumFeature("dustyBaseColors") ?: false
		return ModelUtils.getAppColorStrings(
			enableLight,
			enableDusty
		)
	}
}
