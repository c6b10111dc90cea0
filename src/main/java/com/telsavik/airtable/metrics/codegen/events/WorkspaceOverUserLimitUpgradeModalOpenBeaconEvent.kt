/*
 * Carries one workspace event's properties and builds their map, leaving out optional ones that
 * are unset.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceOverUserLimitUpgradeModalOpenBeaconEvent(
  val workspaceId: String,
  val applicationId: String?,
  val numEditors: Long?,
  val shareEntrypoint: String?,
) : BeaconEventProperties {
  /**
   * Keeps an entry if its value is non-null or its key is not optional: with only workspaceId
   * given, the map holds just workspaceId.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "numEditors" to numEditors,
    "shareEntrypoint" to shareEntrypoint,
  ).filter { it.value != null || it.key !in optionalFields }

  override val canonicalEventName: String = "workspace.overUserLimitUpgradeModal.open"

  override val optionalFields: List<String> = listOf("applicationId", "numEditors", "shareEntrypoint")
}
