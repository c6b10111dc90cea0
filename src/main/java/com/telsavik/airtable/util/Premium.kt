package com.telsavik.airtable.util

import com.telsavik.airtable.usersession.MobileSessionManager

fun MobileSessionManager.isPremiumFeatureEnabled(feature: String): Boolean {
	// Short-circuit if there is no active app which implies no premium features.
	val currentApplicationId = activeApplication ?: return false
	// Any missing step (workspace, billing plan id or billing plan) yields false, so absent data
	// never enables a premium feature.
	return getWorkspaceById(currentApplicationId.workspaceId)?.let { workspaceId ->
		val billingPlanId = currentApplicationId.getBillingPlanId(workspaceId)
			?: return@let false

		getBillingPlan(billingPlanId)?.hasPremiumFeature(feature)
	} ?: false
}
