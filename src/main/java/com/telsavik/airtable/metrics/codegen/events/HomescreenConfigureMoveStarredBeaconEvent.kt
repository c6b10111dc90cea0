/*
 * Records moving a starred homescreen item; origin is always mapped, while the three nullable ids
 * are left out of the property map when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureMoveStarredBeaconEvent(
    val origin: String,
    val workspaceId: String?,
    val applicationId: String?,
    val pageBundleId: String?,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.configure.moveStarred"
    /**
     * These names must match the toMap keys exactly, or a null id stays in the map as a null entry
     * instead of being dropped.
     */
    override val optionalFields = listOf("workspaceId", "applicationId", "pageBundleId")
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
        "workspaceId" to workspaceId,
        "applicationId" to applicationId,
        "pageBundleId" to pageBundleId,
    ).filter { (key, value) -> value != null || key !in optionalFields }
}
