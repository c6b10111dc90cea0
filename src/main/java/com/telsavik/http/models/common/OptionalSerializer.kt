/*
 * Encodes and decodes ApiOptional by delegating to the wrapped value's serializer, so Some is
 * written as its bare value. Decoding only ever returns Some, so a None value is never produced
 * here.
 */
package com.telsavik.http.models.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class OptionalSerializer<T>(
    private val valueSerializer: KSerializer<T>,
) : KSerializer<ApiOptional<T>> {

    /**
     * Reusing the value's descriptor makes the format treat the wrapper exactly like the plain
     * value.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ApiOptional<T>) = when (value) {
        is ApiOptional.None -> throw SerializationException("Cannot serialize Optional.None, check that you are using Optional.None as a default value and have applied the following annotation:\n@EncodeDefault(EncodeDefault.Mode.NEVER)")
        is ApiOptional.Some -> encoder.encodeSerializableValue(valueSerializer, value.value)
    }

    override fun deserialize(decoder: Decoder): ApiOptional<T> {
        // A JSON null only decodes if valueSerializer accepts null, and then gives Some(null).
        val deserialized = decoder.decodeSerializableValue(valueSerializer)
        return ApiOptional.Some(deserialized)
    }

}
