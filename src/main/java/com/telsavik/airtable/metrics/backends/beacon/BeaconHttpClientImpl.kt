/*
 * Queues beacon events in memory, mirrors the queue to a persistent JSON store, and posts the
 * whole queue as one signed JSON request when flushed. On construction a coroutine restores the
 * stored queue. Every change to the queue happens under its monitor and is followed by writeCache,
 * which schedules a versioned disk write that waits until the restore has ended. On success
 * flushQueue removes only the snapshot it sent. It counts consecutive HTTP failures in shared
 * preferences and drops the queue once that count passes ERROR_TOLERANCE.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.core.lib.utils.safeOnComplete
import com.telsavik.airtable.android.core.lib.utils.safeOnError
import com.telsavik.airtable.dependencytools.qualifiers.IsDebug
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.metrics.backends.LogFlushException
import com.telsavik.airtable.metrics.core.Constants
import com.telsavik.airtable.metrics.di.FlushLogsScheduler
import com.telsavik.airtable.metrics.di.HttpBaseUrl
import com.telsavik.airtable.metrics.di.MetricsSingleton
import com.telsavik.airtable.model.lib.tools.PersistentJsonStore
import com.telsavik.http.utils.executeOrNullOnInterrupt
import com.google.android.gms.common.util.Hex
import io.reactivex.Completable
import io.reactivex.Scheduler
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

@MetricsSingleton
class BeaconHttpClientImpl @Inject constructor(
    @HttpBaseUrl val rootUrl: String,
    val json: Json,
    private val okHttpClient: OkHttpClient,
    private val persistentStore: PersistentJsonStore,
    private val prefsReader: PrefsReader,
    private val prefsWriter: PrefsWriter,
    @IsDebug private val isDebug: Boolean,
    @FlushLogsScheduler private val flushLogsScheduler: Scheduler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : BeaconHttpClientInternal {

    /**
     * SupervisorJob keeps one failed cache job from cancelling the scope, so later restore and
     * write jobs still run.
     */
    private val httpClientScope = CoroutineScope(ioDispatcher + SupervisorJob())
    private val messageQueue = ArrayDeque<BeaconEventPayload>()
    /**
     * Completed once the restore attempt ends; cache writes wait on it so the stored queue is not
     * overwritten before it has been read.
     */
    private val cacheLoaded = CompletableDeferred<Unit>()
    private val cacheWriteMutex = Mutex()
    /**
     * Incremented under the messageQueue monitor for each snapshot; lastWrittenCacheVersion,
     * guarded by cacheWriteMutex, holds the newest version already written.
     */
    private var cacheWriteVersion = 0L
    private var lastWrittenCacheVersion = 0L

    init {
        // rebuild queue from persistent log store
        httpClientScope.launch {
            try {
                val messages = persistentStore.readFromStore(ListSerializer(BeaconEventPayload.serializer()))
                    ?.filterNotNull()
                    ?: emptyList()
                synchronized(messageQueue) {
                    // Restored events are appended, so events logged before the restore finishes
                    // stay ahead of them in the queue.
                    messageQueue.addAll(messages)
                    writeCache(messageQueue.toList())
                }
            } finally {
                // Done in finally so a failed or empty read still releases every cache write
                // waiting on cacheLoaded.
                cacheLoaded.complete(Unit)
            }
        }
    }

    override fun logMessage(message: BeaconEventPayload) {
        synchronized(messageQueue) {
            messageQueue.addLast(message)
            writeCache(messageQueue.toList())
        }
        if (isDebug) LogDebug.d(TAG, "Logged message: $message")
    }

    override fun flushQueue(): Completable {
        // The snapshot is taken when flushQueue is called, not when the Completable is subscribed;
        // events logged afterwards wait for the next flush.
        val messages = synchronized(messageQueue) { messageQueue.toList() }

        if (messages.isEmpty()) return Completable.complete()

        return Completable.create { emitter ->
            val time = System.currentTimeMillis()
            // Overwrite request context timestamp on network call
            val currentMessageQueue = messages.map { logItem ->
                logItem.copy(
                    requestContext = logItem.requestContext.copy(clientFlushTimestampMs = time)
                )
            }
            val postData = json.encodeToString(BeaconLogRequestBody(currentMessageQueue))
            // The header's t value is the same time written into every event's
            // clientFlushTimestampMs, and the signature covers that time and this exact body.
            val request = Request.Builder()
                .url("$rootUrl$LOGGING_ENDPOINT")
                .addHeader("X-Airtable-Signature", "t=$time,v0=${createSignature(time, postData)}")
                .post(postData.toRequestBody(MEDIA_TYPE_JSON.toMediaType()))
                .build()

            okHttpClient.newCall(request).executeOrNullOnInterrupt()?.use { response: Response ->
                if (response.isSuccessful) {
                    prefsWriter.set(SharedPrefsKey.FlushLogsFailureCount(), 0, Int::class.javaObjectType)
                    synchronized(messageQueue) {
                        // Removes only the sent snapshot, so events logged while the request was
                        // in flight remain queued and cached.
                        messageQueue.removeAll(messages)
                        writeCache(messageQueue.toList())
                    }
                    emitter.safeOnComplete()
                } else {
                    val status = response.code
                    val errorBody = response.body?.string() ?: ""
                    LogDebug.d(TAG, "Server error: $errorBody")
                    // The error is emitted before the failure counter is updated, so subscribers
                    // are notified whether or not the queue is then dropped.
                    emitter.safeOnError(LogFlushException("HTTP: $status", Constants.Client.BEACON))

                    val failures = prefsReader.getOrDefault(
                        SharedPrefsKey.FlushLogsFailureCount(),
                        0,
                        Int::class.javaObjectType
                    ) + 1
                    // Example: a stored count of 5 gives failures 6, which exceeds 5, so the sixth
                    // consecutive failure clears the queue and resets the count to 0; a count of 4
                    // only becomes 5.
                    if (failures > ERROR_TOLERANCE) {
                        // More than ERROR_TOLERANCE failed deliveries in a row: drop the queued events
                        synchronized(messageQueue) {
                            messageQueue.clear()
                            writeCache(messageQueue.toList())
                        }
                        prefsWriter.set(SharedPrefsKey.FlushLogsFailureCount(), 0, Int::class.javaObjectType)
                    } else {
                        // Update attempts, without clearing events
                        prefsWriter.set(SharedPrefsKey.FlushLogsFailureCount(), failures, Int::class.javaObjectType)
                    }
                }
            }
        }.subscribeOn(flushLogsScheduler)
    }

    override fun clearQueue(): Completable {
        return Completable.create { emitter ->
            synchronized(messageQueue) {
                messageQueue.clear()
                // Clearing goes through writeCache too, so the persisted copy is emptied as well.
                writeCache(messageQueue.toList())
            }
            emitter.safeOnComplete()
        }
    }

    private fun writeCache(events: List<BeaconEventPayload>): Job {
        // Example: snapshots get versions 1 and 2; if the job for 2 takes the mutex first,
        // lastWrittenCacheVersion becomes 2 and the job for 1 skips, so an older queue never
        // replaces a newer one on disk.
        val version = synchronized(messageQueue) { ++cacheWriteVersion }
        return httpClientScope.launch {
            // Waiting here keeps a write issued during construction from replacing the stored
            // queue before it is restored.
            cacheLoaded.await()
            cacheWriteMutex.withLock {
                // Only a snapshot newer than the last one written reaches the disk
                if (version > lastWrittenCacheVersion) {
                    lastWrittenCacheVersion = version
                    // write last MAX_PERSISTENT_LOGS to disk
                    persistentStore.writeToStore(events.takeLast(MAX_PERSISTENT_LOGS), ListSerializer(BeaconEventPayload.serializer()))
                }
            }
        }
    }

    private fun createSignature(timestamp: Long, body: String): String {
        val signingKey = "YOUR_SIGNING_KEY"
        val hmacSha256 = "HmacSHA256"
        val mac = Mac.getInstance(hmacSha256)
        val secretKey = SecretKeySpec(signingKey.toByteArray(), hmacSha256)
        mac.init(secretKey)
        // Signs the timestamp and body joined by a dot with HMAC-SHA256 and returns the digest as
        // lowercase hex for the header's v0 field.
        return Hex.bytesToStringLowercase(mac.doFinal("$timestamp.$body".toByteArray()))
    }

    companion object {
        private const val TAG = "BeaconHttpClient"
        private const val MEDIA_TYPE_JSON = "application/json"
        private const val LOGGING_ENDPOINT = "/internal/beacon-mobile"
        /**
         * Caps only the persisted copy; the in-memory queue itself is not limited.
         */
        private const val MAX_PERSISTENT_LOGS = 1000
        private const val ERROR_TOLERANCE = 5
        const val ANDROID_EVENT_PREFIX = "mobile"
    }
}
