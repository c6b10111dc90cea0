/*
 * Carries the properties of a block installation blur event and turns them into a map keyed by
 * property name under its canonical event name, where permission level and run context may be
 * absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationBlurBeaconEvent(
  val blockId: String,
  val blockInstallationId: String,
  val blockSlug: String,
  val permissionLevel: String?,
  val durationMs: Long,
  val runContext: String?,
  val blockInstallationType: String,
) : BeaconEventProperties {
  /**
   * Each name here must match a key in toMap, and only these keys are dropped when null: with
   * runContext = null the runContext key is left out, while blockSlug always stays.
   */
  override val optionalFields = listOf("permissionLevel", "runContext")

  override val canonicalEventName = "blockInstallation.blur"

  // Optional fields without a value are left out of the map.
  @Suppress("UNCHECKED_CAST")
  override fun toMap(): Map<String, Any> = mapOf(
    "blockId" to blockId,
    "blockInstallationId" to blockInstallationId,
    "blockSlug" to blockSlug,
    "permissionLevel" to permissionLevel,
    "durationMs" to durationMs,
    "runContext" to runContext,
    "blockInstallationType" to blockInstallationType,
  ).filterNot { (k, v) -> v == null && k in optionalFields } as Map<String, Any>
}
