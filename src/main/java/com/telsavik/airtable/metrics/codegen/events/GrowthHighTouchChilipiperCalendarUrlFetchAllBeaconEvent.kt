package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a chilipiper calendar url fetch completes.
 *
 *
 * Generated from: growth.highTouch.chilipiper.calendarUrl.fetch.all
 */
public data class GrowthHighTouchChilipiperCalendarUrlFetchAllBeaconEvent(
  /**
   * Time in milliseconds from request to response.
   *
   */
  public val roundTripTimeInMs: Long,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.highTouch.chilipiper.calendarUrl.fetch.all"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "roundTripTimeInMs" to roundTripTimeInMs,
      )
}
