/*
 * Passes HtmlForEmailReceivedEvent values through one shared flow. emit publishes from a coroutine
 * on the injected scope, so callers don't suspend, and stream hands collectors that same flow.
 */
package com.telsavik.airtable.relays

import com.telsavik.airtable.airtablebus.event.HtmlForEmailReceivedEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HtmlForEmailReceivedEventRelay @Inject constructor(private val scope: CoroutineScope) {

    fun emit(event: HtmlForEmailReceivedEvent) {
        scope.launch { InternalHtmlForEmailReceivedEventRelay.emit(event) }
    }

    fun stream(): Flow<HtmlForEmailReceivedEvent> = InternalHtmlForEmailReceivedEventRelay
}

/**
 * This flow is top-level, so all relay instances share it. With no replay, events emitted while
 * nobody collects are dropped.
 */
internal val InternalHtmlForEmailReceivedEventRelay = MutableSharedFlow<HtmlForEmailReceivedEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
)
