package com.telsavik.http.realtime.sar

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Spawns coroutines using methods from a
 * [SARSubscription] instance for an active subscription.
 */
internal class SessionHandler(
    private val deferred: CompletableDeferred<DefaultClientWebSocketSession>,
    private val subscription: SARSubscription,
) {
    /**
     * Emit the [session] to the [deferred], then launch new coroutines using the
     * [subscription]'s methods to handle incoming and outgoing messages as well
     * as sending heartbeats. This coroutine exits once all of these coroutines
     * have completed.
     *
     * @param session The [DefaultClientWebSocketSession] instance that the
     * subscription is using
     */
    suspend operator fun invoke(session: DefaultClientWebSocketSession) {
        // Completing first lets a caller waiting on the deferred use the session at once. A second
        // call leaves the first session in place, since complete returns false once already
        // completed.
        deferred.complete(session)
        // coroutineScope suspends until all three children finish, and a failure in one cancels
        // the other two.
        coroutineScope {
            launch(subscription.fallbackCoroutineExceptionHandler) {
                with(subscription) { session.listenToIncomingMessages() }
            }
            launch(subscription.fallbackCoroutineExceptionHandler) {
                with(subscription) { session.sendHeartbeats() }
            }
            launch(subscription.fallbackCoroutineExceptionHandler) {
                with(subscription) { session.sendOutgoingMessages() }
            }
        }
    }
}
