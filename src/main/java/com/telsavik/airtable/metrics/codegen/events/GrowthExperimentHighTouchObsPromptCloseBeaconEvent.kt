package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event emitted when the user closes the OBS prompt.
 */
public data class GrowthExperimentHighTouchObsPromptCloseBeaconEvent(
  /**
   * Where the prompt was shown
   */
  public val source: String,
) : BeaconEventProperties {
  /**
   * The event name is a fixed string per class; the three OBS prompt events differ only in the
   * last segment, so each name must stay distinct.
   */
  override val canonicalEventName: String = "growth.experiment.highTouch.obsPrompt.close"

  /**
   * Map keys match the property names; only source is sent.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "source" to source,
      )
}
