/*
 * Checks whether an instant is before another, by default the current system time.
 */
package com.telsavik.airtable.android.core.lib.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

fun Instant.isBefore(instant: Instant = Clock.System.now()): Boolean {
    return this < instant
}
