package com.telsavik.airtable.metrics.backends.beacon

import io.reactivex.Completable

/**
 * Queue control for beacon delivery; both operations report completion asynchronously through
 * Completable.
 */
public interface BeaconHttpClient {
    /**
     * Sends the events in the queue to the beacon service, even if the buffer is not full.
     */
    public fun flushQueue(): Completable

    /**
     * Clears the event queue without sending the queued events and completes.
     */
    public fun clearQueue(): Completable
}
