/*
 * Formats a number of seconds as mm:ss, or as hh:mm:ss from one hour up or when hours are forced.
 */
package com.telsavik.airtable.corelib.utils

fun formatSeconds(seconds: Long, shouldAlwaysIncludeHours: Boolean = false): String {
    val minutes: Long
    val hours: Long
    val remainderSeconds: Long = seconds % 60
    // For 3725 seconds: remainder 5, minutes (3720/60)%60 = 2, hours (3725-120-5)/3600 = 1, giving
    // 01:02:05.
    if (seconds >= 3600 || shouldAlwaysIncludeHours) {
        minutes = (seconds - remainderSeconds) / 60 % 60
        hours = (seconds - minutes * 60 - remainderSeconds) / 3600
    } else {
        // Below an hour the minutes are not wrapped, so 125 seconds gives 02:05.
        minutes = (seconds - remainderSeconds) / 60
        hours = 0
    }
    return if (hours > 0 || shouldAlwaysIncludeHours) {
        "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${remainderSeconds.toString().padStart(2, '0')}"
    } else {
        "${minutes.toString().padStart(2, '0')}:${remainderSeconds.toString().padStart(2, '0')}"
    }
}
