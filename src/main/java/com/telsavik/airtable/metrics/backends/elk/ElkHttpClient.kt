package com.telsavik.airtable.metrics.backends.elk

import io.reactivex.Completable

/**
 * Interface representing a simple HTTP client for logging to ELK.
 */
interface ElkHttpClient {
    /**
     * Sends queued messages; completes at once when nothing is queued.
     */
    fun flushQueue(): Completable
}
