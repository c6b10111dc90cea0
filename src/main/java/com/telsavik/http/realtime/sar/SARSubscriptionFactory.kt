/*
 * Dagger assisted factory that builds a SARSubscription from connection and subscription info
 * supplied by the caller.
 */
package com.telsavik.http.realtime.sar

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SARSubscriptionFactory {
    fun create(
        @Assisted("connectionInfo") connectionInfo: SARConnectionInfo,
        @Assisted("subscriptionInfo") subscriptionInfo: SARSubscriptionInfo,
    ): SARSubscription
}
