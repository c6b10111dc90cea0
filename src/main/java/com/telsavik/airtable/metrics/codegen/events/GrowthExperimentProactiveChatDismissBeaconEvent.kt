/*
 * Reports a proactive chat dismissal with one moment string; the name constant and the map come
 * from the overrides.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentProactiveChatDismissBeaconEvent(
  val moment: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.proactiveChat.dismiss"

  override fun toMap(): Map<String, Any> {
    return mapOf(
      "moment" to moment,
    )
  }
}
