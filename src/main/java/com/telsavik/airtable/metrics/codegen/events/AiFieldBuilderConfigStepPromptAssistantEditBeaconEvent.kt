/*
 * Reports prompt assistant edits with column id, display type and an edit count, under a fixed
 * dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepPromptAssistantEditBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
  public val countOfEdits: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiField.builder.configStep.promptAssistant.edit"

  /**
   * countOfEdits stays a Long in the map, boxed as Any.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
      "countOfEdits" to countOfEdits,
    )
}
