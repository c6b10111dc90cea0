/*
 * Maps the app version and the start and end times to strings for a mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class PerformanceEventProperties(
  val androidAppVersion: String,
  val startTime: Long,
  val endTime: Long? = null,
) : MobileOnlyEvent() {
  /**
   * A null endTime is written as the string "null".
   */
  override fun toMap(): Map<String, String> =
    mapOf(
      "android_app_version" to androidAppVersion,
      "start_time" to startTime.toString(),
      "end_time" to endTime.toString()
    )
}
