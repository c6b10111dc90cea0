package com.telsavik.airtable.metrics.core

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext

/**
 * Events are built through EventFactory, which fills the timestamp and a default model context.
 */
interface AndroidEvent {
    /**
     * Get the time, in milliseconds, when the event was created.
     */
    val timestampMillis: Long

    /**
     * Get the event data carried by this event.
     */
    val eventData: EventData

    /**
     * Get the Airtable user ID associated with this event.
     */
    val userId: String?

    /**
     * Get the airtable context that is stored alongside this event.
     */
    val airtableModelContext: AirtableModelContext
}
