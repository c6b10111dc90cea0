/*
 * Describes a Task Library use-case selection as a beacon event; toMap exports its three string
 * properties under keys identical to the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** User selects a use case. */
data class AiTaskLibraryUseCaseClickBeaconEvent(
  val useCase: String,
  val origin: String,
  val interactionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.taskLibrary.useCase.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "useCase" to useCase,
    "origin" to origin,
    "interactionId" to interactionId,
  )
}
