/*
 * Converts the body of a beacon log request between JSON and BeaconLogRequestBody. The body is an
 * object with a single required events array. Each element is converted, in list order, by
 * whatever adapter Moshi resolves for BeaconEventPayload.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BeaconLogRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BeaconLogRequestBody>() {
    /**
     * Only this one key is recognised, and every other key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfBeaconEventPayloadAdapter: JsonAdapter<List<BeaconEventPayload>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BeaconEventPayload::class.java,
        ),
        emptySet(),
        "events",
    )

    /**
     * The capacity of 42 is the exact length of the result: 20 for the prefix, 2 for the
     * parentheses and 20 for the class name.
     */
    public override fun toString(): String = buildString(
        capacity = 42,
    ) {
        append("GeneratedJsonAdapter").append('(').append("BeaconLogRequestBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): BeaconLogRequestBody {
        var events: List<BeaconEventPayload>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    events = listOfBeaconEventPayloadAdapter.fromJson(reader)
                    // A null events value throws here, and an absent one throws after the loop.
                    // The result therefore always holds a non-null list, which may be empty.
                    if (events == null) {
                        throw Util.unexpectedNull(
                            "events",
                            "events",
                            reader,
                        )
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // No mask or defaults constructor is needed, because the only property is required.
        return BeaconLogRequestBody(
            events = events ?: throw Util.missingProperty("events", "events", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BeaconLogRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfBeaconEventPayloadAdapter.toJson(writer, value_.events)

        writer.endObject()
    }
}
