@file:JvmName("ViewProjectionsDebugMonitorKt")

package com.telsavik.airtable.lib

/**
 * Matched as a prefix of the console message text.
 */
internal const val MISSING_CELL_STRING = "Attempted to read missing cell"
