/*
 * Implements plan lookup and storage directly on the core repository's state flow, which it
 * exposes through delegation.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.BillingPlan
import kotlinx.coroutines.flow.update

class LocalBillingPlanRepositoryPlugin(
	coreBillingPlanRepository: CoreBillingPlanRepository
): CoreBillingPlanRepository by coreBillingPlanRepository, LocalBillingPlanRepository {
	override fun getBillingPlan(billingPlanId: BillingPlanId): BillingPlan? {
		// Reads the current snapshot, and returns null if no plan has that id.
		return billingPlans.value[billingPlanId]
	}

	override fun addOrUpdateBillingPlan(billingPlan: BillingPlan) {
		// update swaps in a new map atomically and retries if another write lands first.
		billingPlans.update {
			// A non-empty id is asserted to be a BillingPlanId; an existing entry with that id is
			// replaced.
			val id = billingPlan.id
			// A plan without an id is stored under a newly generated one.
			it + ((if (!id.isNullOrEmpty()) id.assertModelIdType(BillingPlanId::class.java)
				else AirtableModelId.create(BillingPlanId::class.java)) to billingPlan)
		}
	}
}
