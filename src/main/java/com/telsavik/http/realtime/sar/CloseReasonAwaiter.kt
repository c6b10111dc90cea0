package com.telsavik.http.realtime.sar

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.CloseReason

/**
 * Encapsulates the task of listening to the [session]'s [DefaultClientWebSocketSession.closeReason].
 */
internal class CloseReasonAwaiter(
    private val session: DefaultClientWebSocketSession,
) {
    /**
     * Await the close reason of the [session].
     *
     * @return the [CloseReason] of the [session]
     */
    suspend operator fun invoke(): CloseReason? {
        // Suspends until the session closes. The result may be null, so callers must handle a
        // close with no reason.
        return session.closeReason.await()
    }
}
