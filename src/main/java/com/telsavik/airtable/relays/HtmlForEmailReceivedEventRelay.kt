package com.telsavik.airtable.relays

import com.telsavik.airtable.airtablebus.event.HtmlForEmailReceivedEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HtmlForEmailReceivedEventRelay @Inject constructor(private val scope: CoroutineScope) {

    /**
     * Emits on the injected scope so callers never suspend; delivery order between separate calls
     * is not guaranteed.
     */
    fun emit(event: HtmlForEmailReceivedEvent) {
        scope.launch { InternalHtmlForEmailReceivedEventRelay.emit(event) }
    }

    /**
     * All instances share one top-level flow.
     */
    fun stream(): Flow<HtmlForEmailReceivedEvent> = InternalHtmlForEmailReceivedEventRelay
}
