/*
 * Dagger assisted factory building a SingleApplicationRealtimeClient from the caller's socket id,
 * user id and socket base URL, injecting the rest.
 */
package com.telsavik.http.realtime.sar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SingleApplicationRealtimeClientFactory {
    fun create(
        @Assisted("secretSocketId") secretSocketId: String,
        @Assisted("userId") userId: String,
        @Assisted("socketServerBaseUrl") socketServerBaseUrl: String,
    ): SingleApplicationRealtimeClient
}
