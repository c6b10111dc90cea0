/*
 * Dagger assisted factory for one application's subscription; each argument carries its own
 * @Assisted name because several share the type String, and Dagger needs distinct identifiers for
 * same-typed assisted parameters.
 */
package com.telsavik.http.realtime.sar

import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SingleApplicationRealtimeClientSubscriptionFactory {
    /**
     * SingleApplicationRealtimeClient calls this with the scheme-stripped socket URL and its
     * per-client page load id.
     */
    fun create(
        @Assisted("initialApplicationTransactionNumber")
        initialApplicationTransactionNumber: Long,
        @Assisted("pagesContext")
        pagesContext: ApiPagesContext?,
        @Assisted("applicationIdString")
        applicationIdString: String,
        @Assisted("secretSocketId")
        secretSocketId: String,
        @Assisted("socketUrl")
        socketUrl: String,
        @Assisted("userId")
        userId: String,
        @Assisted("pageLoadId")
        pageLoadId: String,
        @Assisted("isRealTimeSupported")
        isRealTimeSupported: Boolean,
    ): SingleApplicationRealtimeClientSubscription
}
