/*
 * Describes a click on the Task Library entrypoint as a beacon event that carries only origin and
 * interactionId alongside its fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** User clicks the Task Library entrypoint. */
data class AiTaskLibraryEntrypointClickBeaconEvent(
  val origin: String,
  val interactionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.taskLibrary.entrypoint.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "origin" to origin,
    "interactionId" to interactionId,
  )
}
