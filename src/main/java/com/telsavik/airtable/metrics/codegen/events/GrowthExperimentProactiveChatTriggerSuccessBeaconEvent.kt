/*
 * Reports a successful chat trigger with its moment string and differs from the error event only
 * by name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentProactiveChatTriggerSuccessBeaconEvent(
  val moment: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.proactiveChat.trigger.success"

  /**
   * Returns one key, moment.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "moment" to moment,
    )
  }
}
