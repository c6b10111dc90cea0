package com.telsavik.airtable.lib

/**
 * Sends the queued log events when the app goes to the background.
 */
interface FlushLogsController {

    /**
     * Starts watching the app's lifecycle; call once, at app start.
     */
    fun connect()
}
