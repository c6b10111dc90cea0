/*
 * Same properties and null-dropping map as the modal open event, but under the upgrade click event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceOverUserLimitUpgradeModalUpgradeClickBeaconEvent(
  val workspaceId: String,
  val applicationId: String?,
  val numEditors: Long?,
  val shareEntrypoint: String?,
) : BeaconEventProperties {
  /**
   * Drops null values only for keys in optionalFields; workspaceId is non-nullable, so it is
   * always in the result.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "numEditors" to numEditors,
    "shareEntrypoint" to shareEntrypoint,
  ).filter { it.value != null || it.key !in optionalFields }

  override val canonicalEventName: String = "workspace.overUserLimitUpgradeModal.upgrade.click"

  override val optionalFields: List<String> = listOf("applicationId", "numEditors", "shareEntrypoint")
}
