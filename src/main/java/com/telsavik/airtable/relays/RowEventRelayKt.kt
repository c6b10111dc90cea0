@file:JvmName("RowEventRelayKt")

package com.telsavik.airtable.relays

import com.telsavik.airtable.model.lib.events.RowEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Zero replay and one buffered event; further emits suspend until collectors consume.
 */
internal val InternalRowEventRelay = MutableSharedFlow<RowEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
)
