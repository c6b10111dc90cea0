/*
 * Describes the event recorded when an application is created during AI app setup. toMap puts all
 * seven properties into a map by name, then drops entries whose value is null and whose key is
 * listed in optionalFields, so the four non-null identifiers always stay in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an application is created during AI app setup
 */
data class AiAppSetupCreationAppCreatedBeaconEvent(
  val applicationId: String,
  val workspaceId: String,
  val promptCorrelationId: String,
  val rootSessionId: String,
  val origin: String?,
  val numberOfWorkflows: Long?,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * Keys here must match the names used in toMap; a nullable key left out would keep its null
   * entry. For example, origin = null and numberOfWorkflows = 3 gives six keys, without "origin".
   */
  override val optionalFields = listOf("origin", "numberOfWorkflows", "entrypointSurface")
  override val canonicalEventName = "ai.appSetup.creation.appCreated"

  // Null values are dropped only for optional fields
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "workspaceId" to workspaceId,
    "promptCorrelationId" to promptCorrelationId,
    "rootSessionId" to rootSessionId,
    "origin" to origin,
    "numberOfWorkflows" to numberOfWorkflows,
    "entrypointSurface" to entrypointSurface,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
