/*
 * Builds the property map for a workspace creation event, dropping the user ID when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Workspace "create" event - this event is fired when workspace is created. */
data class WorkspaceCreateBeaconEvent(
  val userId: String?,
  val workspaceId: String,
  val isDefaultWorkspace: Boolean,
  val billingPlanId: String,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("userId")

  override val canonicalEventName: String = "workspace.create"

  override fun toMap(): Map<String, Any?> {
    val baseMap = mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isDefaultWorkspace" to isDefaultWorkspace,
      "billingPlanId" to billingPlanId,
    )

    // Keeps an entry unless it is null and its key is listed in optionalFields, so a null userId
    // leaves three keys.
    return baseMap.filter { it.value != null || it.key !in optionalFields }
  }
}
