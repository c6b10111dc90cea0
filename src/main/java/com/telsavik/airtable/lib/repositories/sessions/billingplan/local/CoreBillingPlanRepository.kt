/*
 * Holds the single mutable flow of billing plans keyed by id that the repository layers share.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.model.lib.api.BillingPlan
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreBillingPlanRepository {
	val billingPlans: MutableStateFlow<Map<BillingPlanId, BillingPlan>>
}
