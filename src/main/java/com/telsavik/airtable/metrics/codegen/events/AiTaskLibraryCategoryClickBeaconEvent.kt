/*
 * Describes a Task Library category selection as a beacon event: a fixed dotted name plus four
 * string properties, which toMap exports.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** User selects a category. */
data class AiTaskLibraryCategoryClickBeaconEvent(
  val category: String,
  val origin: String,
  val useCase: String,
  val interactionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.taskLibrary.category.click"
  /**
   * Map keys match the property names verbatim.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "category" to category,
    "origin" to origin,
    "useCase" to useCase,
    "interactionId" to interactionId,
  )
}
