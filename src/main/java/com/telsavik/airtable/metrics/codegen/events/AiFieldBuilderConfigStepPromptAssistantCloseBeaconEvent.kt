/*
 * Describes the prompt assistant closing, with column id and display type sent under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepPromptAssistantCloseBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiField.builder.configStep.promptAssistant.close"

  /**
   * Returns a fresh two-entry map on each call.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
    )
}
