/*
 * Packages a workflow deploy as BeaconEventProperties, exposing its three identifiers as a map
 * keyed by field name together with a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthEngagementEmailsEventsWorkflowDeployBeaconEvent(
  val workflowId: String,
  val applicationId: String,
  val workspaceId: String,
) : BeaconEventProperties {
  override fun toMap(): Map<String, Any?> = mapOf(
    "workflowId" to workflowId,
    "applicationId" to applicationId,
    "workspaceId" to workspaceId
  )

  override val canonicalEventName: String = "growth.engagementEmails.events.workflowDeploy"
}
