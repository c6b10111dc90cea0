/*
 * Adds per-message enqueueing to the ELK client ahead of flushing.
 */
package com.telsavik.airtable.metrics.backends.elk

interface ElkHttpClientInternal : ElkHttpClient {
    fun logMessage(message: ElkLogMessage)
}
