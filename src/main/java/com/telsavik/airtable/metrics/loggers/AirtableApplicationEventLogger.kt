/*
 * Logs low-memory and memory-trim events through the EventLogger base class. Each event is built
 * by a DefaultEventFactory. Each event is tagged with user, workspace, application and table ids.
 * These ids are read from replaceable suppliers every time an event is logged, so a supplier
 * assigned later applies to all later events.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger

class AirtableApplicationEventLogger(
    exceptionLogger: ExceptionLogger
) : EventLogger(exceptionLogger) {

    private val eventFactory = DefaultEventFactory()

    // These suppliers default to functions which always return `null`,
    // allowing them to be replaced later
    var userIdSupplier: () -> String? = { null }
    var workspaceIdSupplier: () -> String? = { null }
    var applicationIdSupplier: () -> String? = { null }
    var tableIdSupplier: () -> String? = { null }

    /**
     * Returns true unconditionally; this logger has no setup step to wait for.
     */
    override fun isInitialized(): Boolean = true

    /**
     * Each supplier is called once per event, at the moment of logging. Any supplier not yet
     * assigned contributes null.
     */
    fun logLowMemory() {
        postEvent(
            event = eventFactory.createLowMemoryEvent(
                userId = userIdSupplier(),
                workspaceId = workspaceIdSupplier(),
                applicationId = applicationIdSupplier(),
                tableId = tableIdSupplier(),
            )
        )
    }

    /**
     * trimLevel is passed through unchanged.
     */
    fun logMemoryTrim(trimLevel: Int) {
        postEvent(
            event = eventFactory.createMemoryTrimEvent(
                trimLevel = trimLevel,
                userId = userIdSupplier(),
                workspaceId = workspaceIdSupplier(),
                applicationId = applicationIdSupplier(),
                tableId = tableIdSupplier(),
            )
        )
    }
}
