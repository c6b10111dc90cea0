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
