/*
 * Carries column id and display type for a successful add-field step, paired with a fixed event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepAddFieldSuccessBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
) : BeaconEventProperties {
  /**
   * Declared in the body, so data-class equals and copy ignore it.
   */
  override val canonicalEventName: String = "aiField.builder.configStep.addField.success"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
    )
}
