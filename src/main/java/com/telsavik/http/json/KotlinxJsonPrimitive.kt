/*
 * Answers type checks and conversions for a kotlinx JsonPrimitive by parsing its raw content text
 * on each access. Whether the value was quoted in the JSON is ignored.
 */
package com.telsavik.http.json

import com.telsavik.airtable.android.core.lib.json.AbstractJsonPrimitive

import java.math.BigDecimal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class KotlinxJsonPrimitive(private val primitiveValue: JsonPrimitive) : AbstractJsonPrimitive<JsonElement>(primitiveValue) {

    /**
     * True only for the exact text true or false, so a quoted string "true" also counts as a
     * boolean.
     */
    override val isBoolean: Boolean
        get() = primitiveValue.content.toBooleanStrictOrNull() != null

    /**
     * Only whole numbers that fit in a Long count, so 1.5 or 1e3 fail here and are reported as
     * strings.
     */
    override val isNumber: Boolean
        get() = primitiveValue.content.toLongOrNull() != null

    /**
     * String is whatever remains, so the quoted text "42" reports isNumber rather than isString.
     */
    override val isString: Boolean
        get() = !isBoolean && !isNumber

    override val asBoolean: Boolean
        get() = primitiveValue.content.toBooleanStrict()

    /**
     * Throws NumberFormatException for any content that isNumber rejects.
     */
    override val asNumber: Number
        get() = primitiveValue.content.toLong()

    override val asString: String
        get() = primitiveValue.content

    /**
     * Unlike isNumber, this accepts decimals: content 1.5 gives 1.5 here even though isNumber is
     * false.
     */
    override val asDouble: Double
        get() = primitiveValue.content.toDouble()

    override val asFloat: Float
        get() = primitiveValue.content.toFloat()

    override val asLong: Long
        get() = primitiveValue.content.toLong()

    override val asInt: Int
        get() = primitiveValue.content.toInt()

    override val asByte: Byte
        get() = primitiveValue.content.toByte()

    override val asCharacter: Char
        get() = primitiveValue.content[0]

    override val asBigDecimal: BigDecimal
        get() = primitiveValue.content.toBigDecimal()

    override val asShort: Short
        get() = primitiveValue.content.toShort()

    override fun toString(): String = primitiveValue.content
}
