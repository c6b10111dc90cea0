/*
 * Compares an Instant with another one, by default the current system time.
 */
package com.telsavik.airtable.corelib.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

fun Instant.isBefore(instant: Instant = Clock.System.now()): Boolean {
    return compareTo(instant) < 0
}
