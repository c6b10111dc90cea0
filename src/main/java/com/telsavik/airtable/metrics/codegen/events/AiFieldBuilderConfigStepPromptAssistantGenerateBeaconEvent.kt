/*
 * Marks a prompt assistant generate action, sending column id and display type under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepPromptAssistantGenerateBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
) : BeaconEventProperties {
  /**
   * Same string for every instance of this class.
   */
  override val canonicalEventName: String = "aiField.builder.configStep.promptAssistant.generate"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
    )
}
