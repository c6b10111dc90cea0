/*
 * Declares the beacon client's queue controls, each returning a Completable, and the helpers that
 * turn untyped maps and lists into JSON trees for event properties.
 */
package com.telsavik.airtable.metrics.backends.beacon

import io.reactivex.Completable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public interface BeaconHttpClient {
    /**
     * Sends the events in the queue to the beacon service, even if the buffer is not full.
     */
    public fun flushQueue(): Completable

    /**
     * Clears the event queue without sending the queued events and completes.
     */
    public fun clearQueue(): Completable
}

/**
 * Recurses into nested maps and lists; entries with a non-String key or a null value are skipped,
 * e.g. mapOf("a" to 1, 2 to "x", "b" to null) gives {"a":"1"}.
 */
internal fun Map<*, *>.toJsonElement(): JsonElement {
    return JsonObject(
        content = buildMap {
            this@toJsonElement.entries.forEach { (key, value) ->
                val stringKey = (key as? String) ?: return@forEach

                val safeValue = value ?: return@forEach
                put(
                    key = stringKey,
                    value = when (safeValue) {
                        is Map<*, *> -> safeValue.toJsonElement()
                        is List<*> -> toJsonElement(safeValue)
                        else -> JsonPrimitive(safeValue.toString())
                    }
                )
            }
        }
    )
}

private fun toJsonElement(elements: List<*>): JsonElement {
    return JsonArray(
        elements.mapNotNull { element ->
            when (element) {
                // Null elements are dropped, so listOf(1, null, 2) gives ["1","2"]; every scalar
                // becomes a JSON string, never a number or boolean.
                null -> null
                is Map<*, *> -> element.toJsonElement()
                is List<*> -> toJsonElement(element)
                else -> JsonPrimitive(element.toString())
            }
        }
    )
}
