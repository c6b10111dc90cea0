/*
 * Adapts a Gson JsonPrimitive to AbstractJsonPrimitive by passing each type test and conversion
 * straight to Gson, so the conversion rules and the errors they raise are Gson's.
 */
package com.telsavik.airtable.model.lib.tools.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonPrimitive
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.math.BigDecimal

internal class GsonJsonPrimitive(
	private val primitiveValue: JsonPrimitive
) : AbstractJsonPrimitive<JsonElement>(primitiveValue) {

	override val isBoolean: Boolean get() = primitiveValue.isBoolean
	override val isNumber: Boolean get() = primitiveValue.isNumber
	override val isString: Boolean get() = primitiveValue.isString

	/**
	 * These getters convert the value rather than check its type: the string "42" reads as 42
	 * through asInt, while a non-numeric string makes the numeric getters throw
	 * NumberFormatException.
	 */
	override val asBoolean: Boolean get() = primitiveValue.asBoolean
	override val asNumber: Number get() = primitiveValue.asNumber
	override val asDouble: Double get() = primitiveValue.asDouble
	override val asFloat: Float get() = primitiveValue.asFloat
	override val asLong: Long get() = primitiveValue.asLong
	override val asInt: Int get() = primitiveValue.asInt
	override val asByte: Byte get() = primitiveValue.asByte
	override val asCharacter: Char get() = primitiveValue.asCharacter
	override val asBigDecimal: BigDecimal get() = primitiveValue.asBigDecimal
	override val asShort: Short get() = primitiveValue.asShort
	override val asString: String get() = primitiveValue.asString

	/**
	 * Returns Gson's serialized form, so a string primitive prints with its surrounding quotes.
	 */
	override fun toString(): String {
		return primitiveValue.toString()
	}
}
