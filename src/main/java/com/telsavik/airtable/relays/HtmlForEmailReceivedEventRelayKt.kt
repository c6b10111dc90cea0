@file:JvmName("HtmlForEmailReceivedEventRelayKt")

package com.telsavik.airtable.relays

import com.telsavik.airtable.airtablebus.event.HtmlForEmailReceivedEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * With no replay, late subscribers miss past events; one extra slot lets a single emit finish
 * before collectors catch up.
 */
internal val InternalHtmlForEmailReceivedEventRelay = MutableSharedFlow<HtmlForEmailReceivedEvent>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.SUSPEND,
)
