/*
 * Narrows a subscription-state flow to its Reconnecting states, passing each one on to the
 * downstream collector in the order the wrapped flow produces them.
 */
package com.telsavik.http.realtime.sar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a [SARSubscriptionState] flow, filtering for and forwarding only
 * [SARSubscriptionState.Reconnecting] instances.
 */
internal class ReconnectingStateFlow(private val flow: Flow<SARSubscriptionState>) : Flow<SARSubscriptionState> {
    override suspend fun collect(collector: FlowCollector<SARSubscriptionState>) {
        // Each call to collect collects the wrapped flow again and returns only when that
        // collection ends or throws.
        flow.collect(object : FlowCollector<SARSubscriptionState> {
            override suspend fun emit(value: SARSubscriptionState) {
                // Other states are dropped. Matches are emitted in the same coroutine, so a slow
                // downstream collector suspends the wrapped flow.
                if (value is SARSubscriptionState.Reconnecting) {
                    collector.emit(value)
                }
            }
        })
    }
}
