/*
 * Merges the event streams of all injected EventLoggers, optionally moved to loggingScheduler, and
 * passes each event to the subclass's handleReceivedEvent. connect must be called before events
 * flow. disconnect clears the shared CompositeDisposable, which also holds pending error reports.
 * Failures from the stream or the handler are reported through the main thread scheduler.
 */
package com.telsavik.airtable.metrics.backends

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import com.telsavik.airtable.metrics.R
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.EventLogger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

abstract class LoggingBackendImpl(
    private val loggers: Set<EventLogger>,
    private val exceptionLogger: ExceptionLogger,
    @DebugToaster private val toaster: Toaster,
    private val isDebug: Boolean,
    private val mainThreadScheduler: Scheduler,
    /**
     * When null, events are observed on the thread that emits them.
     */
    private val loggingScheduler: Scheduler? = null,
) : LoggingBackend {

    companion object {
        const val TAG_LOGGING_BACKEND = "LoggingBackend"
    }

    protected val compositeDisposable = CompositeDisposable()

    override fun connect() {
        // merge gives one subscription for all loggers, so an error from any logger's observable
        // ends the whole merged stream.
        compositeDisposable += (Observable.merge(loggers.map(EventLogger::eventObservable)).let {
            if (loggingScheduler != null) {
                it.observeOn(loggingScheduler)
            } else {
                it
            }
        }).subscribe(::handleReceivedEventInternal, ::onEventError)
    }

    override fun disconnect() {
        // clear disposes the held subscriptions but leaves the container reusable, so connect can
        // be called again after this.
        compositeDisposable.clear()
    }

    private fun handleReceivedEventInternal(androidEvent: AndroidEvent) {
        // Catching here keeps a throwing handler from ending the subscription, because an
        // exception in onNext would otherwise be routed to onError.
        try {
            handleReceivedEvent(androidEvent)
        } catch (throwable: Throwable) {
            onEventError(throwable)
        }
    }

    private fun onEventError(throwable: Throwable) {
        // Reports are added to compositeDisposable, so disconnect also cancels any report not yet
        // run on the main thread.
        compositeDisposable += mainThreadScheduler.scheduleDirect {
            if (isDebug) {
                toaster.toastLong(R.string.log_enqueue_error)
                LogDebug.e(TAG_LOGGING_BACKEND, "Error in logging backend:", throwable)
            }
            exceptionLogger.reportFatalException(throwable)
        }
    }

    /**
     * The actual logging implementation - what actually gets called/runs when the app receives an event.
     */
    abstract fun handleReceivedEvent(androidEvent: AndroidEvent)
}
