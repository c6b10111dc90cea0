/*
 * Contract for backends that can be connected and disconnected.
 */
package com.telsavik.airtable.metrics.backends

interface LoggingBackend {
    fun connect()
    fun disconnect()
}
