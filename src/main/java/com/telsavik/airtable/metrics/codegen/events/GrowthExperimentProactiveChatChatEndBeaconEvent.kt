/*
 * Records a chat end as a beacon event that carries only its moment string under a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentProactiveChatChatEndBeaconEvent(
  val moment: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.proactiveChat.chatEnd"

  /**
   * One entry, keyed moment.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "moment" to moment,
    )
  }
}
