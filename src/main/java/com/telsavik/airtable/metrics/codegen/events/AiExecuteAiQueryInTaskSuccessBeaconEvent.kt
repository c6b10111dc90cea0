/*
 * Carries one beacon event under a fixed canonical name; toMap puts all four constructor values
 * into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiExecuteAiQueryInTaskSuccessBeaconEvent(
  val applicationId: String,
  val didUseInternet: Boolean,
  val aiModelType: String,
  val aiSurface: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.executeAiQueryInTask.success"
  /**
   * didUseInternet goes into the map as a Boolean, not as text, because the map's values are typed
   * Any.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "didUseInternet" to didUseInternet,
    "aiModelType" to aiModelType,
    "aiSurface" to aiSurface,
  )
}
