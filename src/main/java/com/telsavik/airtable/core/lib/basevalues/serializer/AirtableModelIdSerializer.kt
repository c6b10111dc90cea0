/*
 * Base serializer that each subclass binds to one AirtableModelId subtype by passing its KClass.
 * Encoding writes the id's stringValue, and decoding reads a string and returns the result of
 * assertModelIdType for that string and the bound Java class.
 */
package com.telsavik.airtable.core.lib.basevalues.serializer

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * Serializes [AirtableModelId]s using their string form.
 */
abstract class AirtableModelIdSerializer<T : AirtableModelId>(
	private val clazz: KClass<T>
) : KSerializer<T> {
	/**
	 * The serial name comes from the bound class's simple name, so each subclass gets its own
	 * descriptor name while all share the STRING kind.
	 */
	override val descriptor = PrimitiveSerialDescriptor(
		serialName = clazz.simpleName + "AsStringSerializer",
		kind = PrimitiveKind.STRING
	)

	override fun deserialize(decoder: Decoder) = assertModelIdType(decoder.decodeString(), clazz.java)

	override fun serialize(encoder: Encoder, value: T) {
		encoder.encodeString(value.stringValue)
	}
}
