/*
 * Reports a failed chat trigger; the dotted name nests error under trigger, beside the success
 * event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentProactiveChatTriggerErrorBeaconEvent(
  val moment: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.proactiveChat.trigger.error"

  /**
   * Map has one key, moment.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "moment" to moment,
    )
  }
}
