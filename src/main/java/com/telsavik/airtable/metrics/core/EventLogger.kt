package com.telsavik.airtable.metrics.core

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A class that can receive events and publish them to its observers.
 */
abstract class EventLogger(
    private val exceptionLogger: ExceptionLogger,
    private val isDebug: Boolean = false,
) {

    /**
     * The relay emits only to current subscribers, so events posted before a subscription are
     * lost.
     */
    private val eventRelay = PublishRelay.create<AndroidEvent>()

    internal val eventObservable: Observable<AndroidEvent> = eventRelay

    fun postEvent(
        event: AndroidEvent,
        allowUninitialized: Boolean = false,
    ) {

        // Make sure the logger is initialized before any logging is
        // attempted.
        if (allowUninitialized.not()) {
            // With allowUninitialized set, the check is skipped and the event goes out even before
            // initialization.
            ensureInitialized()
        }
        // Synchronize on the lock shared by all loggers to avoid
        // deadlocking on the event relay.
        synchronized(EVENT_LOGGER_SHARED_LOCK) {
            // accept runs the observers on this thread while the lock is held, so they must not
            // post back from another thread and wait on it.
            eventRelay.accept(event)
        }
    }

    private fun ensureInitialized() {
        if (isInitialized().not()) {
            // In debug builds this throws and the event is not posted. In release builds it is
            // reported and posting continues.
            val notInitialized = IllegalStateException("The logger must be initialized before logging is attempted")
            if (isDebug) {
                throw notInitialized
            } else {
                exceptionLogger.reportFatalException(notInitialized)
            }
        }
    }

    /**
     * Subclasses decide when they are ready, and postEvent checks it on every call unless told not
     * to.
     */
    abstract fun isInitialized(): Boolean

    companion object {

        /**
         * All instances of the event logger share this same lock to prevent deadlocking on the event relay.
         */
        private val EVENT_LOGGER_SHARED_LOCK = Any()
    }

}
