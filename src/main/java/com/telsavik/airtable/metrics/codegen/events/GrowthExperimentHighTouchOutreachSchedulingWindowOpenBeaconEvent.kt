package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Captures when we opened the outreach scheduling window
 */
public data class GrowthExperimentHighTouchOutreachSchedulingWindowOpenBeaconEvent(
  public val source: String,
  /**
   * URL of the outreach scheduling page
   */
  public val outreachUrl: String,
  /**
   * Id of the owner in Salesforce
   */
  public val salesforceOwnerId: String,
  /**
   * Whether the team calendar was forced.
   */
  public val forceTeamCalendar: Boolean,
) : BeaconEventProperties {
  /**
   * The name is split over two lines only for width; it is one literal.
   */
  override val canonicalEventName: String =
      "growth.experiment.highTouch.outreachSchedulingWindow.open"

  /**
   * All four fields are sent, and none can be null, so every key always has a value;
   * forceTeamCalendar is sent as a Boolean, not a string.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "source" to source,
        "outreachUrl" to outreachUrl,
        "salesforceOwnerId" to salesforceOwnerId,
        "forceTeamCalendar" to forceTeamCalendar,
      )
}
