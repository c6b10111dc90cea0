/*
 * Combines that remote-loading call with local plan storage into one interface for
 * BillingPlanPlugin.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan

import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.LocalBillingPlanRepository

interface BillingPlanDelegate: ApiAwareBillingPlanDelete, LocalBillingPlanRepository
