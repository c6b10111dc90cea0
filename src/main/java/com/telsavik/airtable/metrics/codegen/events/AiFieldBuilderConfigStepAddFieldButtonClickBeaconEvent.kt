/*
 * Holds the column id and display type for one add-field button click, exposing them with a fixed
 * dotted event name through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepAddFieldButtonClickBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiField.builder.configStep.addFieldButton.click"

  /**
   * Map keys repeat the property names.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
    )
}
