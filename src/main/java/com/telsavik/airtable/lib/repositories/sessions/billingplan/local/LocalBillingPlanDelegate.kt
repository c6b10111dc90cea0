/*
 * Declares a lookup of a cached plan by id, which returns null when the plan is absent, and an
 * insert-or-replace of one plan.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.model.lib.api.BillingPlan

interface LocalBillingPlanDelegate {
	fun getBillingPlan(billingPlanId: BillingPlanId): BillingPlan?

	fun addOrUpdateBillingPlan(billingPlan: BillingPlan)
}
