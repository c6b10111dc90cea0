/*
 * Follows the same relay pattern for RowEvent. emit publishes on the injected scope without
 * suspending the caller, and stream returns the shared flow.
 */
package com.telsavik.airtable.relays

import com.telsavik.airtable.model.lib.events.RowEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RowEventRelay @Inject constructor(private val scope: CoroutineScope) {

    fun emit(event: RowEvent) {
        scope.launch { InternalRowEventRelay.emit(event) }
    }

    fun stream(): Flow<RowEvent> = InternalRowEventRelay
}

/**
 * There is one buffer slot. Beyond it, emits suspend inside their launched coroutines until
 * collectors catch up.
 */
internal val InternalRowEventRelay = MutableSharedFlow<RowEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
)
