/*
 * Declares one call, implemented in BillingPlanPlugin, that loads a billing plan when it is absent
 * locally.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId

interface ApiAwareBillingPlanDelete {
	fun fetchBillingPlanIfNotAvailable(workspaceId: String, billingPlanId: BillingPlanId)
}
