package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * NOTE: This is generated code. Do not edit directly!
 */
public data class GrowthEngagementEmailsEventStreamSendBeaconEvent(
  val applicationId: String,
  val recipientIds: List<String>,
  val iterableEventName: String?,
  val iterableWorkflowId: Long?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "iterableEventName",
    "iterableWorkflowId",
  )

  override val canonicalEventName: String = "growth.engagementEmails.eventStream.send"

  override fun toMap(): Map<String, Any?> {
        val map = mapOf(
            "applicationId" to this.applicationId,
            "recipientIds" to this.recipientIds,
            "iterableEventName" to this.iterableEventName,
            "iterableWorkflowId" to this.iterableWorkflowId,
        )

        return map
            .filter { (key, value) ->
                value != null || !optionalFields.contains(key)
            }
    }
}
