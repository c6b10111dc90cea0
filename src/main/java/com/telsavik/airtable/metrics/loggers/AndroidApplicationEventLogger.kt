/*
 * Posts a low-memory event whose user, workspace, application and table ids are read from
 * assignable supplier lambdas at the moment logLowMemory runs. The event therefore reflects
 * whatever context the suppliers return at that time.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger

class AndroidApplicationEventLogger(
    exceptionLogger: ExceptionLogger,
) : EventLogger(exceptionLogger) {

    override fun isInitialized(): Boolean = true

    /**
     * Each supplier returns null until a caller assigns one, and that null is passed straight into
     * the event.
     */
    var userIdSupplier: () -> String? = { null }
    var workspaceIdSupplier: () -> String? = { null }
    var applicationIdSupplier: () -> String? = { null }
    var tableIdSupplier: () -> String? = { null }

    private val eventFactory = DefaultEventFactory()

    fun logLowMemory() {
        postEvent(
            eventFactory.createLowMemoryEvent(
                userIdSupplier(),
                workspaceIdSupplier(),
                applicationIdSupplier(),
                tableIdSupplier(),
            )
        )
    }
}
