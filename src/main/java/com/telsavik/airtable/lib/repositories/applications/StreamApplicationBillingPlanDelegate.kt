package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.model.lib.api.BillingPlan
import kotlinx.coroutines.flow.Flow

// Streams the billing plan of the active application
interface StreamApplicationBillingPlanDelegate {
    /**
     * Emits a plan for the active application, following it as it changes.
     */
    fun streamActiveApplicationBillingPlan(): Flow<BillingPlan?>
}
