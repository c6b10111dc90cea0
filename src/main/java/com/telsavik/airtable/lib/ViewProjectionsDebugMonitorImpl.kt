/*
 * Subscribes to console messages and keeps only those starting with the missing-cell text,
 * handling each one on the main-thread scheduler. When the debug setting is on, the message is
 * shown as a long toast; otherwise an AttemptToReadMissingCellException is reported as fatal.
 * Nothing is handled until connect is called, and disconnect stops the handling. Errors from the
 * stream itself also go to the exception logger.
 */
package com.telsavik.airtable.lib

import android.content.Context
import android.webkit.ConsoleMessage
import android.widget.Toast
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ViewProjectionsDebugMonitorImpl @Inject constructor(
    private val debugSettingsReader: DebugSettingsReader,
    private val consoleMessageObservable: Observable<ConsoleMessage>,
    @ApplicationContext private val appContext: Context,
    @MainThreadScheduler private val mainThread: Scheduler,
    private val logger: ExceptionLogger,
) : ViewProjectionsDebugMonitor {

    private var disposable: Disposable? = null

    override fun connect() {
        // Disposing first keeps repeated connect calls from leaving an earlier subscription
        // running, which would handle every message twice.
        disconnect()
        // observeOn is needed because the toast must be shown from the main thread.
        disposable = consoleMessageObservable.filter { it.message().startsWith(MISSING_CELL_STRING) }
            .observeOn(mainThread)
            .subscribe(this::onConsoleMessageReceived, logger::reportFatalException)
    }

    override fun disconnect() {
        disposable?.dispose()
    }

    private fun onConsoleMessageReceived(consoleMessage: ConsoleMessage) {
        // The setting is read for each message, so changing it takes effect without reconnecting.
        if (debugSettingsReader.shouldShowViewProjectionMessages()) {
            Toast.makeText(appContext, consoleMessage.message(), Toast.LENGTH_LONG).show()
        } else {
            logger.reportFatalException(AttemptToReadMissingCellException())
        }
    }
}
