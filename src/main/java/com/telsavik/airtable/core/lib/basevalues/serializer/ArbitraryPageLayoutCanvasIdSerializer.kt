/*
 * Reads and writes PageLayoutCanvasId values as strings. On decode it picks the concrete subtype
 * by testing the string against AirtableElementUtils predicates. Encoding writes stringValue, so a
 * value survives a round trip only if that string passes one of the same checks.
 */
package com.telsavik.airtable.core.lib.basevalues.serializer

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ArbitraryPageLayoutCanvasIdSerializer : KSerializer<LayoutNodeId.PageLayoutCanvasId> {
	override val descriptor = PrimitiveSerialDescriptor(
		serialName = "PageLayoutCanvasIdAsStringSerializer",
		kind = PrimitiveKind.STRING
	)

	override fun deserialize(decoder: Decoder): LayoutNodeId.PageLayoutCanvasId {
		val string = decoder.decodeString()
		// The checks run in order and the first match wins, so a string that more than one
		// predicate accepts becomes the earliest matching kind. A string that matches none reaches
		// error, which throws IllegalStateException and stops decoding.
		return when {
			AirtableElementUtils.isPageLayoutCanvasAreaId(string) -> LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId(string)
			AirtableElementUtils.isPageLayoutFullCanvasElementId(string) -> LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId(string)
			AirtableElementUtils.isPageLayoutHorizontalBarId(string) -> LayoutNodeId.PageLayoutCanvasId.PageLayoutHorizontalBarId(string)
			AirtableElementUtils.isPageLayoutRowCanvasId(string) -> LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId(string)
			else -> error("Could not deserialize $string into PageLayoutCanvasId")
		}
	}

	override fun serialize(encoder: Encoder, value: LayoutNodeId.PageLayoutCanvasId) {
		encoder.encodeString(value.stringValue)
	}
}
