/*
 * Describes a click on a Task Library task as a beacon event, the widest in this group: seven
 * string properties, including the prompt text and title.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks a task in the library.
 */
data class AiTaskLibraryTaskClickBeaconEvent(
  val prompt: String,
  val origin: String,
  val category: String,
  val categoryGroup: String,
  val useCase: String,
  val title: String,
  val interactionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.taskLibrary.task.click"
  /**
   * Entries keep declaration order in the returned map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "prompt" to prompt,
    "origin" to origin,
    "category" to category,
    "categoryGroup" to categoryGroup,
    "useCase" to useCase,
    "title" to title,
    "interactionId" to interactionId,
  )
}
