/*
 * Serializes any AirtableModelId as a plain string without fixing a subtype in advance, and turns
 * the decoded text back into an id through AirtableModelId.getModelIdForString.
 */
package com.telsavik.airtable.core.lib.basevalues.serializer

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ArbitraryAirtableModelIdSerializer : KSerializer<AirtableModelId> {
	override val descriptor = PrimitiveSerialDescriptor(
		serialName = "ArbitraryAirtableModelIdAsStringSerializer",
		kind = PrimitiveKind.STRING
	)

	/**
	 * Unlike AirtableModelIdSerializer, no expected class is passed here, so the result's concrete
	 * type is whatever getModelIdForString returns for the text.
	 */
	override fun deserialize(decoder: Decoder): AirtableModelId {
		return AirtableModelId.getModelIdForString(decoder.decodeString())
	}

	override fun serialize(encoder: Encoder, value: AirtableModelId) {
		encoder.encodeString(value.stringValue)
	}
}
