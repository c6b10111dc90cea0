/*
 * Represents a changeHooks.processHook event as a data class and converts its seven properties
 * into a map keyed by their property names, with the nullable ones treated as optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ChangeHooksProcessHookBeaconEvent(
  val applicationChangeHookId: String,
  val numPayloads: Long,
  val applicationId: String,
  val tableId: String?,
  val viewId: String?,
  val changeHookIntegrationId: String?,
  val changeHookIntegrationType: String?,
) : BeaconEventProperties {
  // Optional fields are left out of toMap() when null
  override val optionalFields = listOf("tableId", "viewId", "changeHookIntegrationId", "changeHookIntegrationType")

  override val canonicalEventName: String = "changeHooks.processHook"

  /**
   * The four required values have non-null types, so the filter can only drop optional keys; for
   * example, tableId = null and viewId = "v" gives six entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationChangeHookId" to applicationChangeHookId,
    "numPayloads" to numPayloads,
    "applicationId" to applicationId,
    "tableId" to tableId,
    "viewId" to viewId,
    "changeHookIntegrationId" to changeHookIntegrationId,
    "changeHookIntegrationType" to changeHookIntegrationType,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
