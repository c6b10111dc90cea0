/*
 * Wraps a serializer so that any exception thrown while decoding JSON yields the fixed fallback
 * value, while encoding goes straight to the wrapped serializer.
 */
package com.telsavik.airtable.lib.kotlinxjson

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

fun <T> KSerializer<T>.fallback(value: T) : KSerializer<T> {

	return object : KSerializer<T> {

		override val descriptor: SerialDescriptor = this@fallback.descriptor

		override fun deserialize(decoder: Decoder): T {
			check(decoder is JsonDecoder) { "This deserializer only supports deserializing JSON" }
			return try {
				// The whole element is read into a tree first, so a value the wrapped serializer
				// rejects is still fully consumed from the input.
				decoder.json.decodeFromJsonElement(this@fallback, decoder.decodeJsonElement())
			} catch (e: Throwable) {
				value
			}
		}

		override fun serialize(encoder: Encoder, value: T) {
			this@fallback.serialize(encoder, value)
		}
	}
}
