/*
 * Has the same moment-only shape as the other proactive chat events; only the throttle name
 * differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentProactiveChatThrottleBeaconEvent(
  val moment: String,
) : BeaconEventProperties {
  /**
   * Fixed per class, not a constructor value.
   */
  override val canonicalEventName: String = "growth.experiment.proactiveChat.throttle"

  override fun toMap(): Map<String, Any> {
    return mapOf(
      "moment" to moment,
    )
  }
}
