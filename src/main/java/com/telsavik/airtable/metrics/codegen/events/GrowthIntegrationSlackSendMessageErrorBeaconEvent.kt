/*
 * Describes a failed Slack message send for one integration and user, with workspace, application
 * and view as optional context that toMap omits when absent.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthIntegrationSlackSendMessageErrorBeaconEvent(
  val integrationId: String,
  val userId: String,
  val workspaceId: String?,
  val applicationId: String?,
  val viewId: String?,
) : BeaconEventProperties {
  /**
   * Example: viewId null, others set gives four entries; integrationId and userId are non-null, so
   * they always stay.
   */
  override val optionalFields: List<String> = listOf("workspaceId", "applicationId", "viewId")

  override val canonicalEventName: String = "growth.integration.slack.sendMessage.error"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "integrationId" to integrationId,
    "userId" to userId,
    "workspaceId" to workspaceId,
    "applicationId" to applicationId,
    "viewId" to viewId,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
