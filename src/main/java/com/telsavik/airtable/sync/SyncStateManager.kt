package com.telsavik.airtable.sync

/**
 * Interface consisting of common methods required to sync state with our websocket server(s).
 */
interface SyncStateManager {

    /**
     * Starts receiving realtime updates from the websocket server.
     */
    fun subscribeToRealTime()

    fun unsubscribeFromRealTime()

    /**
     * Handles a failure from the sync connection.
     */
    fun handleError(throwable: Throwable)
}
