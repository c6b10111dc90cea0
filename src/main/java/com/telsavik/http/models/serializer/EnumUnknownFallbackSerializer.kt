/*
 * Maps enum constants to and from JSON strings. Each constant uses its @SerialName, or a fallback
 * name when it has none. Unrecognised strings decode to a chosen default instead of failing.
 * Subclasses supply the entries, the default and, optionally, the fallback. Both name tables are
 * built once per instance through reflection.
 */
package com.telsavik.http.models.serializer

import kotlin.enums.EnumEntries
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class EnumUnknownFallbackSerializer<T : Enum<T>>(
    values: EnumEntries<T>,
    private val defaultValue: T,
    private val serialNameFallback: (Enum<T>) -> String = { it.name },
) : KSerializer<T> {
    // values.first() throws on an empty entry list, so the enum needs at least one constant.
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first().javaClass.kotlin.qualifiedName!!, PrimitiveKind.STRING)

    private fun getSerialName(enumValue: Enum<T>): String =
        enumValue.serialNameWithFallback(serialNameFallback)

    private val lookup = values.associateWith { getSerialName(it) }
    // If two constants share a serial name, decoding that name returns only the later one.
    private val revLookup = values.associateBy { getSerialName(it) }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(lookup.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val value = decoder.decodeString()
        // An unknown string, for example "someNewValue", yields defaultValue rather than an
        // exception.
        return revLookup[value] ?: defaultValue
    }
}

/**
 * Looks up the field named after the constant and reads its SerialName annotation.
 */
private fun <T : Enum<T>> Enum<T>.serialName(): String? =
    this::class.java.getField(this.name).getAnnotation(SerialName::class.java)?.value

/**
 * Returns the [SerialName] of this enum constant, or [fallback] when it has none.
 */
fun <T : Enum<T>> Enum<T>.serialNameWithFallback(
    fallback: (Enum<T>) -> String = { this.name }
): String =
    serialName() ?: fallback(this)
