/*
 * Builds AndroidEvent instances through default interface methods backed by a private data class,
 * so any implementer gets creation and copying without writing them. createEvent stamps the
 * current wall-clock time and substitutes an empty AirtableModelContext when none is given.
 * copyEvent keeps the source timestamp and replaces only the parts that are passed in.
 */
package com.telsavik.airtable.metrics.core

import com.telsavik.airtable.android.core.lib.utils.AirtableModelContext

interface EventFactory {
    fun createEvent(
        eventData: EventData,
        userId: String? = null,
        context: AirtableModelContext? = null,
    ): AndroidEvent =
        AndroidEventImpl(
            timestampMillis = System.currentTimeMillis(),
            eventData = eventData,
            userId = userId,
            airtableModelContext = context ?: AirtableModelContext(),
        )

    /**
     * Return a new copy of the event with the given event data, user ID and model context,
     * keeping the original timestamp.
     */
    fun copyEvent(
        event: AndroidEvent,
        eventData: EventData = event.eventData,
        userId: String? = event.userId,
        modelContext: AirtableModelContext = event.airtableModelContext ?: AirtableModelContext(),
    ): AndroidEvent = AndroidEventImpl(
        timestampMillis = event.timestampMillis,
        eventData = eventData,
        userId = userId,
        airtableModelContext = modelContext,
    )

    /**
     * Private to the interface, so instances can only come from createEvent or copyEvent.
     */
    private data class AndroidEventImpl(
        override val timestampMillis: Long,
        override val eventData: EventData,
        override val userId: String? = null,
        override val airtableModelContext: AirtableModelContext = AirtableModelContext(),
    ) : AndroidEvent
}
