/*
 * Reports the creation of a sandbox application, naming the main application, the sandbox, its
 * workspace and an origin string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for application.sandbox.create
 *
 * Auto-generated
 */
data class ApplicationSandboxCreateBeaconEvent(
    val mainApplicationId: String,
    val origin: String,
    val sandboxApplicationId: String,
    val workspaceId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.sandbox.create"

    /**
     * All four values are non-null, so toMap returns four entries and needs no filtering step.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "mainApplicationId" to mainApplicationId,
        "origin" to origin,
        "sandboxApplicationId" to sandboxApplicationId,
        "workspaceId" to workspaceId,
    )
}
