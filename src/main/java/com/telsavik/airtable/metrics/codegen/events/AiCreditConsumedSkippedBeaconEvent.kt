/*
 * Represents a skipped AI credit consumption as a beacon event, named "aiCredit.consumed.skipped".
 * The class holds the event's properties, and toMap turns them into a key-value map, checking
 * optionalFields to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCreditConsumedSkippedBeaconEvent(
    val workspaceId: String?,
    val enterpriseAccountId: String?,
    val applicationId: String?,
    val aiCreditsConsumed: Long,
    val aiSurface: String?,
    val aiModelType: String?,
    val aiModelProvider: String?,
    val aiImagesGenerated: Long?,
) : BeaconEventProperties {
    /**
     * Each name must match a key in toMap exactly, or its null value stays in the map.
     * aiCreditsConsumed is not listed because it is a non-null Long and is always emitted.
     */
    override val optionalFields: List<String> = listOf(
        "workspaceId",
        "enterpriseAccountId",
        "applicationId",
        "aiSurface",
        "aiModelType",
        "aiModelProvider",
        "aiImagesGenerated"
    )
    override val canonicalEventName: String = "aiCredit.consumed.skipped"

    // Optional fields whose value is null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "enterpriseAccountId" to enterpriseAccountId,
        "applicationId" to applicationId,
        "aiCreditsConsumed" to aiCreditsConsumed,
        "aiSurface" to aiSurface,
        "aiModelType" to aiModelType,
        "aiModelProvider" to aiModelProvider,
        "aiImagesGenerated" to aiImagesGenerated,
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
}
