/*
 * Records an assistant launch as a beacon event whose map holds the origin and assistant id, keyed
 * by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantLaunchBeaconEvent(
  val origin: String,
  val assistantId: String,
) : BeaconEventProperties {
  override val canonicalEventName = "aiAssistant.launch"

  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "assistantId" to assistantId,
  )
}
