package com.telsavik.http.realtime.sar

import com.telsavik.http.models.realtime.ApiPushPayload

/**
 * Receives callbacks from a subscription socket.
 */
interface SingleApplicationRealtimeClientDelegate {
    fun triggerReload()

    /**
     * This method is called when a new message is received from the socket.
     */
    fun onReceiveApplicationMessage(pushPayload: ApiPushPayload, isRealTimeSupported: Boolean)

}
