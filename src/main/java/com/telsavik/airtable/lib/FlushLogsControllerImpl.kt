/*
 * Flushes the ELK log queue and then the beacon log queue each time the app lifecycle reports a
 * stop. connect subscribes to the lifecycle stream. flushLogs runs both flushes on the IO
 * scheduler and reports any failure on the main thread, through the exception logger and a debug
 * toast naming the failing client. It then completes normally, so an error never ends the
 * subscription.
 */
package com.telsavik.airtable.lib

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.ApplicationStateEvent
import com.telsavik.airtable.android.core.lib.utils.Toaster
import com.telsavik.airtable.app.ApplicationStateWatcher
import com.telsavik.airtable.dependencytools.qualifiers.DebugToaster
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.metrics.backends.LogFlushException
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Flushes the ELK and beacon queues each time the app stops, so events are not held back while it
 * sits in the background. A failed flush is reported and the next stop tries again.
 */
class FlushLogsControllerImpl @Inject constructor(
    private val applicationStateWatcher: ApplicationStateWatcher,
    private val elkHttpClient: ElkHttpClient,
    private val beaconHttpClient: BeaconHttpClient,
    @MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val exceptionLogger: ExceptionLogger,
    @DebugToaster private val toaster: Toaster,
) : FlushLogsController {

    private var disposable: Disposable? = null

    override fun connect() {
        // Disposing the earlier subscription first keeps a repeated connect from flushing twice
        // for each stop.
        disposable?.dispose()
        // switchMapCompletable abandons a flush that is still running when the next stop arrives
        // and starts a new one.
        disposable = applicationStateWatcher.appLifecycleEventObservable
            .filter { it == ApplicationStateEvent.OnStop }
            .switchMapCompletable { flushLogs() }
            .subscribe()
    }

    private fun flushLogs(): Completable {
        // The beacon flush starts only after the ELK flush completes, so an ELK failure skips the
        // beacon flush for that stop.
        return elkHttpClient.flushQueue()
            .andThen(beaconHttpClient.flushQueue())
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
            .doOnError { error ->
                exceptionLogger.reportNonFatalException(error)
                val clientName = (error as? LogFlushException)?.client?.toString() ?: "UNKNOWN"
                toaster.toastShort(R.string.debug_flush_log_cache_error, error.message.orEmpty(), clientName)
            }
            .onErrorComplete()
    }
}
