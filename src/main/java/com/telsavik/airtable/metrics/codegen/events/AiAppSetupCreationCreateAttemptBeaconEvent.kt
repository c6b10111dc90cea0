/*
 * Describes the event recorded when application creation is attempted during AI app setup, where
 * every property is nullable. toMap maps each property by name, then removes null values whose
 * keys appear in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Triggered when an application creation is attempted during AI app setup
 */
data class AiAppSetupCreationCreateAttemptBeaconEvent(
  val promptCorrelationId: String?,
  val rootSessionId: String?,
  val numPagesPreviewed: Long?,
  val numberOfBusinessObjects: Long?,
  val numberOfWorkflows: Long?,
  val origin: String?,
  val entrypointSurface: String?,
) : BeaconEventProperties {
  /**
   * All seven property names are listed, so every null property is dropped; an event built with
   * only nulls produces an empty map, and one with only numPagesPreviewed = 2 produces a single
   * entry.
   */
  override val optionalFields = listOf(
    "promptCorrelationId", "rootSessionId", "numPagesPreviewed",
    "numberOfBusinessObjects", "numberOfWorkflows", "origin", "entrypointSurface",
  )
  override val canonicalEventName = "ai.appSetup.creation.createAttempt"

  // Null values are dropped only for optional fields
  override fun toMap(): Map<String, Any?> = mapOf(
    "promptCorrelationId" to promptCorrelationId,
    "rootSessionId" to rootSessionId,
    "numPagesPreviewed" to numPagesPreviewed,
    "numberOfBusinessObjects" to numberOfBusinessObjects,
    "numberOfWorkflows" to numberOfWorkflows,
    "origin" to origin,
    "entrypointSurface" to entrypointSurface,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
