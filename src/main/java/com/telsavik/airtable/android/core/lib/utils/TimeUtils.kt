/*
 * Turns a count of seconds into zero-padded mm:ss, or hh:mm:ss from one hour up or when asked.
 */
package com.telsavik.airtable.android.core.lib.utils

fun formatSeconds(seconds: Long, shouldAlwaysIncludeHours: Boolean = false): String {
    val includeHours = shouldAlwaysIncludeHours || seconds >= 3600

    val formattedSeconds = seconds.rem(60).toString().padStart(2, '0')
    // Subtracting the leftover seconds before dividing leaves whole minutes: 3725 gives 5 and 62.
    val minutes = (seconds - formattedSeconds.toLong()) / 60
    if (includeHours) {
        val formattedMinutes = minutes.rem((60)).toString().padStart(2, '0')
        // Continuing 3725, 62 minutes leaves 2, so hours are 1 and the result is "01:02:05".
        val hours = (minutes - formattedMinutes.toLong()) / 60 // Minutes are the leftover
        val formattedHours = hours.toString().padStart(2, '0')
        return "$formattedHours:$formattedMinutes:$formattedSeconds"
    }
    // Below 3600 the minutes stay under 60, so 125 gives "02:05".
    return "${minutes.toString().padStart(2, '0')}:$formattedSeconds"
}
