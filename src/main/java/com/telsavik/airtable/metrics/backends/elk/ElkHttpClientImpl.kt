/*
 * Buffers ELK log messages in memory and posts them as one JSON batch on flush. logMessage appends
 * to a locked deque. flushQueue snapshots it, stamps each message with the version from the
 * injected Single, and POSTs on the flush scheduler. Only a successful response removes sent
 * messages, so failed flushes leave them queued.
 */
package com.telsavik.airtable.metrics.backends.elk

import com.telsavik.airtable.android.core.lib.utils.safeOnComplete
import com.telsavik.airtable.android.core.lib.utils.safeOnError
import com.telsavik.airtable.metrics.backends.LogFlushException
import com.telsavik.airtable.metrics.core.Constants
import com.telsavik.airtable.metrics.di.FlushLogsScheduler
import com.telsavik.airtable.metrics.di.HttpBaseUrl
import com.telsavik.airtable.metrics.di.MetricsSingleton
import com.telsavik.http.utils.executeOrNullOnInterrupt
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation that sends logs to ELK with an HTTP POST.
 */
@MetricsSingleton
class ElkHttpClientImpl @Inject constructor(
    @HttpBaseUrl val rootUrl: String,
    val hyperbaseVersion: Single<String>,
    private val okHttpClient: OkHttpClient,
    private val json: Json,
    @FlushLogsScheduler private val flushLogsScheduler: Scheduler,
) : ElkHttpClientInternal {

    /**
     * The logging and flushing threads share this deque, so every access synchronizes on the deque
     * itself.
     */
    private val messageQueue: ArrayDeque<ElkLogMessage> = ArrayDeque()

    override fun logMessage(message: ElkLogMessage) {
        synchronized(messageQueue) { messageQueue.addLast(message) }
    }

    override fun flushQueue(): Completable {
        // Copies the queue under the lock so serialization and the network call run without
        // holding it; messages logged meanwhile wait for a later flush.
        val messages = synchronized(messageQueue) { messageQueue.toList() }

        if (messages.isEmpty()) {
            // An empty queue completes at once, without reading the version or making a request.
            return Completable.complete()
        }

        return hyperbaseVersion
            .map { hyperbaseSha ->
                messages.map {
                    // Only the sent copies carry the version; the queued originals stay unchanged.
                    it.copy(structuredLogObject = it.structuredLogObject.copy(clientCodeVersion = hyperbaseSha))
                }
            }
            .flatMapCompletable { newMessages ->
                Completable.create {
                    val body = json.encodeToString(ElkLogRequestBody(newMessages)).toRequestBody(MEDIA_TYPE_JSON.toMediaType())
                    val request = Request.Builder()
                        .url("$rootUrl$LOGGING_ENDPOINT")
                        .post(body)
                        .build()

                    okHttpClient
                        .newCall(request)
                        .executeOrNullOnInterrupt()
                        ?.use { response ->
                            if (response.isSuccessful) {
                                // Removes the snapshot's messages by equality, so entries added
                                // during the request stay unless they equal a sent one.
                                synchronized(messageQueue) { messageQueue.removeAll(messages) }
                                it.safeOnComplete()
                            } else {
                                // A status outside 200–299 fails with its code and leaves the
                                // queue intact.
                                it.safeOnError(LogFlushException("HTTP: ${response.code}", Constants.Client.ELK))
                            }
                        }
                }
                    .subscribeOn(flushLogsScheduler)
            }
    }

    companion object {
        private const val LOGGING_ENDPOINT = "/internal/mobile/log"
        private const val MEDIA_TYPE_JSON = "application/json"
    }
}
