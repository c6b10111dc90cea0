/*
 * Wraps a serializer so a failed JSON decode yields a default value instead of throwing. Encoding
 * and the descriptor are delegated unchanged.
 */
package com.telsavik.http.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

// Decodes with this serializer and returns the given value if decoding fails
fun <T> KSerializer<T>.fallback(value: T): KSerializer<T> = object : KSerializer<T> by this {
    override fun deserialize(decoder: Decoder): T {
        // This check sits outside runCatching, so a non-JSON decoder throws instead of falling
        // back.
        check(decoder is JsonDecoder) { "This deserializer only supports deserializing JSON" }
        // A well-formed element of the wrong shape is read whole before decoding, so the enclosing
        // decode carries on after it.
        return runCatching {
            decoder.json.decodeFromJsonElement(
                deserializer = this@fallback,
                element = decoder.decodeJsonElement(),
            )
        }.getOrDefault(value)
    }
}
