package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event emitted when the user opens the calendar from the OBS prompt
 */
public data class GrowthExperimentHighTouchObsPromptOpenCalendarBeaconEvent(
  /**
   * Where the prompt was shown
   */
  public val source: String,
) : BeaconEventProperties {
  /**
   * Shares the growth.experiment.highTouch.obsPrompt prefix with the show and close events; only
   * the final segment tells them apart.
   */
  override val canonicalEventName: String = "growth.experiment.highTouch.obsPrompt.openCalendar"

  /**
   * The map holds a single key, source, the same as the other prompt events.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "source" to source,
      )
}
