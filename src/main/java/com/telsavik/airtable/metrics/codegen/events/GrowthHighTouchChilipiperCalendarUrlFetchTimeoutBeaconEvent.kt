package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when chilipiper calendar url cannot be fetched in time.
 *
 *
 * Generated from: growth.highTouch.chilipiper.calendarUrl.fetch.timeout
 */
public data class GrowthHighTouchChilipiperCalendarUrlFetchTimeoutBeaconEvent(
  /**
   * The timeout threshold in milliseconds that was exceeded.
   *
   */
  public val timeoutMs: Long,
) : BeaconEventProperties {
  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.highTouch.chilipiper.calendarUrl.fetch.timeout"

  /**
   * Converts this event properties to a map for storage.
   */
  override fun toMap(): Map<String, Any> =
      mapOf(
        "timeoutMs" to timeoutMs,
      )
}
