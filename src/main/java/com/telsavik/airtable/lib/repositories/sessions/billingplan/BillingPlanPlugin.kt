/*
 * Serves billing plans from the shared in-memory map and, when a requested plan is missing, loads
 * it over HTTP in the background and stores it there. Local reads and writes are delegated to a
 * LocalBillingPlanRepositoryPlugin that wraps the injected core repository, so they act on that
 * core's map.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.CoreBillingPlanRepository
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.LocalBillingPlanRepository
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.LocalBillingPlanRepositoryPlugin
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.http.models.ApiBillingPlanForHomescreen
import com.telsavik.http.lib.client.AirtableHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BillingPlanPlugin(
	private val ioScope: CoroutineScope,
	private val httpClient: AirtableHttpClient,
	coreBillingPlanRepository: CoreBillingPlanRepository
): BillingPlanDelegate, LocalBillingPlanRepository by LocalBillingPlanRepositoryPlugin(coreBillingPlanRepository) {
	override fun fetchBillingPlanIfNotAvailable(workspaceId: String, billingPlanId: BillingPlanId) {
		// Nothing is fetched when the plan is already cached; the method returns at once either
		// way.
		if (getBillingPlan(billingPlanId) == null) {
			// Runs on ioScope, so the call returns before the request finishes, and callers see
			// the plan only later through the billingPlans flow.
			ioScope.launch {
				// The workspace string is turned into a typed model id and the plan id unwrapped
				// to its raw value. The response is converted and stored under its own id, or a
				// generated one if it has none.
				httpClient.loadBillingPlan(workspaceId.assertModelIdType(), billingPlanId.value).also { homescreen ->
					addOrUpdateBillingPlan(homescreen.toAppModel())
				}
			}
		}
	}
}

/**
 * The plan as the app model holds it: each listed premium feature maps to true. The adapter of the
 * same name in model.adapter.modeladapters, when in the build, is imported above and takes
 * precedence.
 */
private fun ApiBillingPlanForHomescreen.toAppModel() = BillingPlan(
	id = id,
	grouping = grouping,
	premiumFeaturesSet = premiumFeatures.associateWith { true },
	maxNumEditorAndAboveCollaborators = maxNumEditorAndAboveCollaborators?.toInt(),
)
