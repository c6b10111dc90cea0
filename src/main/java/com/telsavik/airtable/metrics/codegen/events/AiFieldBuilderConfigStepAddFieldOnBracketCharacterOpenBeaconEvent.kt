/*
 * Records column id and display type when the add-field flow opens on a bracket character, under a
 * fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiFieldBuilderConfigStepAddFieldOnBracketCharacterOpenBeaconEvent(
  public val columnIdIfExists: String,
  public val displayType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiField.builder.configStep.addFieldOnBracketCharacter.open"

  /**
   * Map keys equal the property names.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "columnIdIfExists" to columnIdIfExists,
      "displayType" to displayType,
    )
}
