/*
 * Encodes an Instant as its ISO-8601 string and parses that form back, so the value travels as a
 * JSON string.
 */
package com.telsavik.http.models.serializer

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IsoInstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "IsoInstantSerializer",
            PrimitiveKind.STRING
        )

    override fun serialize(encoder: Encoder, value: Instant) {
        // Instant.toString writes UTC ISO-8601, for example 2020-01-01T00:00:00Z, which
        // deserialize reads back.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant {
        // Text that Instant.parse cannot read throws DateTimeParseException, which fails the whole
        // decode.
        return Instant.parse(decoder.decodeString())
    }
}
