/*
 * Holds one editorOrigin value under a fixed event name; equality and hashCode come from the data
 * class and depend only on editorOrigin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepExpressionBuilderCloseWithoutInsertBeaconEvent(
  val editorOrigin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.expressionBuilder.closeWithoutInsert"

  override fun toMap(): Map<String, Any> = mapOf(
    "editorOrigin" to editorOrigin,
  )
}
