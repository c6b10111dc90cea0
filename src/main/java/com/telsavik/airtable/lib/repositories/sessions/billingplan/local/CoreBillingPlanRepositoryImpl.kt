/*
 * Provides the singleton owner of the billing plan map, and empties it whenever the user session
 * resets.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local

import com.telsavik.airtable.core.lib.basevalues.BillingPlanId
import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CoreBillingPlanRepositoryImpl @Inject constructor(
	userSessionRepository: UserSessionRepository,
	scope: CoroutineScope
): BaseCoreRepository(scope, userSessionRepository), CoreBillingPlanRepository {

	/**
	 * Starts empty, so every lookup misses until a plan is stored.
	 */
	override val billingPlans = MutableStateFlow<Map<BillingPlanId, BillingPlan>>(emptyMap())

	/**
	 * Replaces the map with an empty one so that plans from a previous session are not served;
	 * observers of the flow receive the empty map.
	 */
	override fun clearOnSessionReset() {
		billingPlans.update { emptyMap() }
	}
}
