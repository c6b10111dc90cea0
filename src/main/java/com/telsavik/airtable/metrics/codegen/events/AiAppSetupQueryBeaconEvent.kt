/*
 * Describes one app-setup query event as a fixed event name plus a flat property map. The
 * constructor captures sixteen values. toMap lists each one under its own name, then drops only
 * those entries that are named in optionalFields and hold null, so rootSessionId, requestType and
 * model always reach the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Every nullable parameter here is also named in optionalFields, so passing null for any of them
 * yields a missing key rather than a null value.
 */
data class AiAppSetupQueryBeaconEvent(
    val promptCorrelationId: String?,
    val rootSessionId: String,
    val requestType: String,
    val aiSurface: String?,
    val braintrustParentSpanId: String?,
    val userId: String?,
    val workspaceId: String?,
    val model: String,
    val promptTokenCount: Long?,
    val completionTokenCount: Long?,
    val promptMicrodollars: Long?,
    val completionMicrodollars: Long?,
    val origin: String?,
    val entrypointSurface: String?,
    val promptType: String?,
    val aiAppSetupPromptType: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "ai.appSetup.query"

    override fun toMap(): Map<String, Any?> {
        // Only null is filtered: a promptTokenCount of 0 stays in the result, while a null userId
        // removes the "userId" key entirely.
        val rawMap: Map<String, Any?> = mapOf(
            "promptCorrelationId" to promptCorrelationId,
            "rootSessionId" to rootSessionId,
            "requestType" to requestType,
            "aiSurface" to aiSurface,
            "braintrustParentSpanId" to braintrustParentSpanId,
            "userId" to userId,
            "workspaceId" to workspaceId,
            "model" to model,
            "promptTokenCount" to promptTokenCount,
            "completionTokenCount" to completionTokenCount,
            "promptMicrodollars" to promptMicrodollars,
            "completionMicrodollars" to completionMicrodollars,
            "origin" to origin,
            "entrypointSurface" to entrypointSurface,
            "promptType" to promptType,
            "aiAppSetupPromptType" to aiAppSetupPromptType,
        )
        // Optional fields without a value are left out of the map
        return rawMap.filterKeys { key -> key !in optionalFields || rawMap[key] != null }
    }

    /**
     * Names here must match keys in toMap exactly; a name with no matching key changes nothing.
     */
    override val optionalFields: List<String> = listOf(
        "promptCorrelationId",
        "aiSurface",
        "braintrustParentSpanId",
        "userId",
        "workspaceId",
        "promptTokenCount",
        "completionTokenCount",
        "promptMicrodollars",
        "completionMicrodollars",
        "origin",
        "entrypointSurface",
        "promptType",
        "aiAppSetupPromptType",
    )
}
