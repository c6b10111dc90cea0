/*
 * Converts a beacon event payload between a JSON object and a BeaconEventPayload value using
 * Moshi. One adapter per property type is resolved from the Moshi instance when the adapter is
 * constructed, and both directions reuse them. Reading collects the five known keys into locals
 * and rejects explicit nulls. A bit mask records which of the two defaultable properties, time and
 * shouldLogToStats, were seen, and that mask chooses between the plain constructor and a
 * reflective one that fills in defaults. Writing emits all five keys in the same order as the read
 * options.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BeaconEventPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BeaconEventPayload>() {
    /**
     * selectName returns indices in this order, so index 0 is eventName and index 4 is
     * shouldLogToStats. Reordering these names means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventName", "requestContext", "properties",
        "time", "shouldLogToStats",
    )

    /**
     * Both eventName and time use this adapter, and each is read and written as a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName",
    )

    private val beaconEventContextAdapter: JsonAdapter<BeaconEventContext> = moshi.adapter(
        BeaconEventContext::class.java,
        emptySet(),
        "requestContext",
    )

    /**
     * The map's values are decoded through Moshi's handling of Any, and the map is passed as the
     * properties argument.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "properties",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "shouldLogToStats",
    )

    /**
     * This is filled by the first read that needs defaults and reused after that. Concurrent first
     * calls may each do the lookup, and the last write replaces an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconEventPayload>? = null

    /**
     * The capacity of 40 is the exact length of the result: 20 for the prefix, 2 for the
     * parentheses and 18 for the class name.
     */
    public override fun toString(): String = buildString(
        capacity = 40,
    ) {
        append("GeneratedJsonAdapter").append('(').append("BeaconEventPayload").append(')')
    }

    public override fun fromJson(reader: JsonReader): BeaconEventPayload {
        // This starts as false, but false is passed only to the defaults constructor with bit 0x10
        // still set, so the class default decides when the key is absent.
        var shouldLogToStats: Boolean? = false
        var eventName: String? = null
        var requestContext: BeaconEventContext? = null
        var properties: Map<String, Any?>? = null
        var time: String? = null
        // All bits are set at the start, and a bit stays set for each defaultable property that
        // was not found. Bit 0x8 belongs to time and bit 0x10 to shouldLogToStats.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventName = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here at once, rather
                    // than at the missing-property check after the loop.
                    if (eventName == null) {
                        throw Util.unexpectedNull(
                            "eventName",
                            "eventName",
                            reader,
                        )
                    }
                }
                1 -> {
                    requestContext = beaconEventContextAdapter.fromJson(reader)
                    if (requestContext == null) {
                        throw Util.unexpectedNull(
                            "requestContext",
                            "requestContext",
                            reader,
                        )
                    }
                }
                2 -> {
                    properties = mapOfStringNullableAnyAdapter.fromJson(reader)
                    if (properties == null) {
                        throw Util.unexpectedNull(
                            "properties",
                            "properties",
                            reader,
                        )
                    }
                }
                3 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    // The bit is cleared only after the null check passes, so a cleared bit always
                    // means a non-null value was read. This is why the plain constructor can cast
                    // time and assert shouldLogToStats.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    shouldLogToStats = booleanAdapter.fromJson(reader)
                    if (shouldLogToStats == null) {
                        throw Util.unexpectedNull(
                            "shouldLogToStats",
                            "shouldLogToStats",
                            reader,
                        )
                    }
                    mask = mask and 0x10.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // With both defaultable keys present, the mask is -1 with 0x8 and 0x10 cleared, which is
        // 0xffffffe7. Any other value means at least one default is needed.
        if (mask == 0xffffffe7.toInt()) {
            // All parameters, call constructor directly.
            return BeaconEventPayload(
                eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                requestContext = requestContext ?: throw Util.missingProperty("requestContext", "requestContext", reader),
                properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
                time = time as String,
                shouldLogToStats = shouldLogToStats!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BeaconEventPayload>? = this.constructorRef ?: BeaconEventPayload::class.java.getDeclaredConstructor(
                String::class.java,
                BeaconEventContext::class.java,
                MutableMap::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The three required properties still throw when absent. The mask tells the
            // constructor which of the last two arguments to replace with their defaults, so a
            // null time or the placeholder false is not used when its bit is set. Example: a
            // payload with only eventName, requestContext and properties leaves the mask at -1, so
            // time and shouldLogToStats both take defaults.
            return localConstructor!!.newInstance(
                eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
                requestContext ?: throw Util.missingProperty(
                    "requestContext",
                    "requestContext",
                    reader,
                ),
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                time,
                shouldLogToStats,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BeaconEventPayload?) {
        // Callers that wrap this adapter with nullSafe handle null before reaching here. A direct
        // call with null throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the read options.
        writer.beginObject()
        writer.name("eventName")
        stringAdapter.toJson(writer, value_.eventName)

        writer.name("requestContext")
        beaconEventContextAdapter.toJson(writer, value_.requestContext)

        writer.name("properties")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.properties)

        writer.name("time")
        stringAdapter.toJson(writer, value_.time)

        writer.name("shouldLogToStats")
        booleanAdapter.toJson(writer, value_.shouldLogToStats)

        writer.endObject()
    }
}
