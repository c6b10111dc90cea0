/*
 * Carries the main and sandbox application ids for the event
 * "application.productionBadge.deleteSandbox".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for application.productionBadge.deleteSandbox
 *
 * Auto-generated
 */
data class ApplicationProductionBadgeDeleteSandboxBeaconEvent(
    val mainApplicationId: String,
    val sandboxApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.productionBadge.deleteSandbox"

    /**
     * Both fields are non-null and toMap applies no filter, so the map always has exactly these
     * two keys.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "mainApplicationId" to mainApplicationId,
        "sandboxApplicationId" to sandboxApplicationId,
    )
}
