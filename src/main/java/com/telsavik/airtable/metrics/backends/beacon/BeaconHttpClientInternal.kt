/*
 * Extends BeaconHttpClient with logMessage, through which beacon events get enqueued.
 */
package com.telsavik.airtable.metrics.backends.beacon

interface BeaconHttpClientInternal: BeaconHttpClient {
    fun logMessage(message: BeaconEventPayload)
}
