/*
 * Reads a JSON value once as a raw JsonElement tree, then parses that tree with the wrapped
 * serializer, keeping both forms. Encoding writes only the raw tree, so edits to parsed never
 * reach the output.
 */
package com.telsavik.http.models.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement

class WithJsonElementPassThroughSerializer<T>(
    private val serializer: KSerializer<T>,
) : KSerializer<WithJsonElementPassThrough<T>> {
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): WithJsonElementPassThrough<T> {
        val passThrough = decoder.decodeSerializableValue(JsonElement.serializer())
        // The cast fails for any non-JSON decoder; reusing its Json instance applies the same
        // configuration to the second parse.
        val modeled = (decoder as JsonDecoder).json.decodeFromJsonElement(serializer, passThrough)
        return WithJsonElementPassThrough(
            passThrough = passThrough,
            parsed = modeled,
        )
    }

    override fun serialize(encoder: Encoder, value: WithJsonElementPassThrough<T>) {
        // parsed is ignored here.
        encoder.encodeSerializableValue(JsonElement.serializer(), value.passThrough)
    }
}
