/*
 * Reads a kotlinx JsonPrimitive through its raw content string, so the type checks and conversions
 * here all parse text.
 */
package com.telsavik.airtable.lib.kotlinxjson

import com.telsavik.airtable.android.core.lib.json.AbstractJsonPrimitive
import java.math.BigDecimal
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class KotlinxJsonPrimitive(
	private val primitiveValue: JsonPrimitive,
) : AbstractJsonPrimitive<JsonElement>(primitiveValue) {
	/**
	 * Only the exact lowercase text "true" or "false" counts as a boolean.
	 */
	override val isBoolean: Boolean get() = primitiveValue.content.toBooleanStrictOrNull() != null
	/**
	 * Only whole numbers in Long range count: "42" is a number, but "1.5" or "1e3" is not.
	 */
	override val isNumber: Boolean get() = primitiveValue.content.toLongOrNull() != null
	/**
	 * Because content ignores quoting, a JSON string "42" also reports isNumber true and isString
	 * false.
	 */
	override val isString: Boolean get() = !isBoolean && !isNumber

	override val asBoolean: Boolean get() = primitiveValue.content.toBooleanStrict()
	/**
	 * Always returns a Long, and throws for any content that isNumber rejects.
	 */
	override val asNumber: Number get() = primitiveValue.content.toLong()
	override val asString: String get() = primitiveValue.content
	override val asDouble: Double get() = primitiveValue.content.toDouble()
	override val asFloat: Float get() = primitiveValue.content.toFloat()
	override val asLong: Long get() = primitiveValue.content.toLong()
	override val asInt: Int get() = primitiveValue.content.toInt()
	override val asByte: Byte get() = primitiveValue.content.toByte()
	/**
	 * Takes the first character only, and throws on empty content.
	 */
	override val asCharacter: Char get() = primitiveValue.content[0]
	override val asBigDecimal: BigDecimal get() = BigDecimal(primitiveValue.content)
	override val asShort: Short get() = primitiveValue.content.toShort()
	override fun toString() = primitiveValue.content
}
