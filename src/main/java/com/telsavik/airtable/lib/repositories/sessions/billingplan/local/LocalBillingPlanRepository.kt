/*
 * Joins plan lookup and storage with access to the shared map.
 */
package com.telsavik.airtable.lib.repositories.sessions.billingplan.local

interface LocalBillingPlanRepository: LocalBillingPlanDelegate, CoreBillingPlanRepository
