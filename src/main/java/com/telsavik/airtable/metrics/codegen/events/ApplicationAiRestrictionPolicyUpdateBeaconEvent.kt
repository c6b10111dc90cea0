/*
 * Builds the analytics payload for an AI restriction policy update, with an event name and a map
 * holding both identifier properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationAiRestrictionPolicyUpdateBeaconEvent(
  val applicationId: String,
  val originatingUserId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "application.aiRestrictionPolicy.update"

  override fun toMap(): Map<String, Any?> {
    // mutableMapOf keeps insertion order, so the keys come out in declaration order.
    val map = mutableMapOf<String, Any?>()
    map["applicationId"] = applicationId
    map["originatingUserId"] = originatingUserId
    return map
  }
}
