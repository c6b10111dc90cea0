package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when chilipiper calendar url cannot be fetched.
 *
 *
 * Generated from: growth.highTouch.chilipiper.calendarUrl.fetch.error
 */
public data class GrowthHighTouchChilipiperCalendarUrlFetchErrorBeaconEvent(
  /**
   * The ChiliPiper error code received.
   *
   */
  public val chilipiperErrorCode: Long?,
  /**
   * The ChiliPiper error message received.
   *
   */
  public val chilipiperErrorMessage: String?,
) : BeaconEventProperties {
  /**
   * List of optional fields for this event.
   */
  override val optionalFields: List<String> =
      listOf(
        "chilipiperErrorCode",
        "chilipiperErrorMessage",
      )

  /**
   * The canonical event name for this event.
   */
  override val canonicalEventName: String = "growth.highTouch.chilipiper.calendarUrl.fetch.error"

  /**
   * Converts this event properties to a map for storage, leaving out optional fields that are null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
        "chilipiperErrorCode" to chilipiperErrorCode,
        "chilipiperErrorMessage" to chilipiperErrorMessage,
      ).filter { (key, value) -> value != null || key !in optionalFields }
}
