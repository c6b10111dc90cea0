/*
 * Wraps a single editorOrigin value with a fixed event name; toMap yields a one-entry map, so
 * editorOrigin is its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepExpressionBuilderBackBeaconEvent(
  val editorOrigin: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "automations.automation.step.expressionBuilder.back"

  override fun toMap(): Map<String, Any> = mapOf(
    "editorOrigin" to editorOrigin,
  )
}
