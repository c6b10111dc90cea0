package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event emitted when the user is shown the OBS prompt
 */
public data class GrowthExperimentHighTouchObsPromptShowBeaconEvent(
  /**
   * Where the prompt was shown
   */
  public val source: String,
) : BeaconEventProperties {
  /**
   * The name string is what identifies this event; changing it splits it from earlier emissions
   * under the old name.
   */
  override val canonicalEventName: String = "growth.experiment.highTouch.obsPrompt.show"

  /**
   * Sends only source, so all three prompt events carry the same shape.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "source" to source,
      )
}
