/*
 * Terminates the app after giving a user callback and a telemetry flush a bounded chance to run.
 * crashApplication runs both concurrently under the shared mutex, then kills its own process and
 * exits the runtime. The callback path waits briefly for hasActivity and then runs the callback on
 * the main thread.
 */
package com.brisario.mobileprotect.protection

import android.os.Process
import android.util.Log
import com.brisario.mobileprotect.MobileProtect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Default callback, compared by reference to detect that none was set.
 */
val EMPTY_SUSPENDABLE_CALLBACK: suspend (String) -> Unit = {}

// Serializes concurrent crash requests
val m = Mutex()

/**
 *  The killProcess variant is sometimes too fast to permit data to be sent,
 *  so the user callback and the telemetry flush are awaited first (each with a timeout).
 *
 *  Afterwards the process is killed, then the runtime exits with zero code.
 */

object CrashHelper {
    var callback: suspend (String) -> Unit = EMPTY_SUSPENDABLE_CALLBACK
    val hasActivity = CompletableDeferred<Unit>()

    fun crashApplication(reason: String) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Later calls queue behind a crash already in progress.
            m.withLock {
                try {
                    listOf(
                        async {
                            // This bound includes the up-to-1 s activity wait, leaving at least 9
                            // s for the callback itself.
                            withTimeout(10_000) {
                                executeCallbackAfterActivityWithTimeout(reason)
                            }
                        },
                        async {
                            withTimeout(1000) {
                                withContext(Dispatchers.IO) {
                                    MobileProtect.forceSendTelemetryEvents()
                                }
                            }
                        },
                    ).awaitAll()
                } finally {
                    // Runs even on timeout or error: awaitAll rethrows the first failure, so the
                    // kill does not wait for the other task.
                    Process.killProcess(Process.myPid())
                    Runtime.getRuntime().exit(0)
                }
            }
        }
    }

    suspend fun executeCallbackAfterActivityWithTimeout(reason: String) {
        if (callback == EMPTY_SUSPENDABLE_CALLBACK) {
            return
        }

        // Null means hasActivity was not completed within 1 s; the callback still runs.
        val timedOut = withTimeoutOrNull(1000) {
            hasActivity.await()
        }

        withContext(Dispatchers.Main) {
            callback(reason)
        }

        if (timedOut == null) {
            Log.e("MP_ANDROID", "Timed out waiting for activity")
        }
    }
}
