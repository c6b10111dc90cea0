package com.telsavik.airtable.lib

/**
 * Listens for view projection errors reported through console messages.
 */
interface ViewProjectionsDebugMonitor {

    /**
     * Starts listening for view projection errors.
     */
    fun connect()

    /**
     * Stops listening for view projection errors.
     */
    fun disconnect()
}

/**
 * Matched as a prefix of the console message text.
 */
internal const val MISSING_CELL_STRING = "Attempted to read missing cell"
