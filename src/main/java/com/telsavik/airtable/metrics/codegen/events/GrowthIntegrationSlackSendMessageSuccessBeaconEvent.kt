/*
 * Holds one Slack send-success event's properties and renders them as a name-to-value map; toMap
 * checks optionalFields to drop unset optional entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Slack message sent
 */
data class GrowthIntegrationSlackSendMessageSuccessBeaconEvent(
  val integrationId: String,
  val userId: String,
  val workspaceId: String?,
  val applicationId: String?,
  val viewId: String?
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> {
    val allFields = mapOf("integrationId" to this.integrationId, "userId" to this.userId, "workspaceId" to this.workspaceId, "applicationId" to this.applicationId, "viewId" to this.viewId)
    // With viewId null, viewId is dropped and the other four keys stay.
    return allFields.filter { (k, v) -> v != null || k !in this.optionalFields }
  }

  /**
   * The names listed here are left out of the map when their value is null.
   */
  override val optionalFields: List<String> = listOf("workspaceId", "applicationId", "viewId")

  override val canonicalEventName: String = "growth.integration.slack.sendMessage.success"

}
