/*
 * Calendar helpers that clear the seconds and the clock time in place, preparing a value for
 * server data.
 */
package com.telsavik.airtable.util

import java.util.Calendar

fun Calendar.zeroOutSeconds() {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.zeroOutTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
}

fun Calendar.formatForServerData(isDateTime: Boolean) {
    zeroOutSeconds()
    // Seconds are cleared first because zeroOutTime clears only hour and minute. A date-only
    // 14:37:52.123 becomes 00:00:00.000; with isDateTime true it becomes 14:37:00.000.
    if (!isDateTime) {
        zeroOutTime()
    }
}
