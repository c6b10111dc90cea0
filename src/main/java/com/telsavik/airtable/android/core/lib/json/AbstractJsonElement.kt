/*
 * Base of a wrapper type tree over a JSON library element. Subclasses for object, array, primitive
 * and null report their kind through the is* flags and their values through the as* accessors,
 * while the as-JSON casts, equality, hashing and text all work on underlyingObject.
 */
package com.telsavik.airtable.android.core.lib.json

import java.math.BigDecimal
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A JSON element that hides which JSON library (Gson or Kotlinx) holds the value; [underlyingObject]
 * is the wrapped library element.
 */
abstract class AbstractJsonElement<T>(containingValue: T) {
    /**
     * Set once from the constructor argument; equals, hashCode and both toString forms read only
     * this.
     */
    val underlyingObject: T = containingValue

    abstract val isJsonObject: Boolean
    abstract val isJsonPrimitive: Boolean
    abstract val isJsonArray: Boolean
    abstract val isJsonNull: Boolean

    abstract val asBoolean: Boolean
    abstract val asNumber: Number
    abstract val asString: String
    abstract val asDouble: Double
    abstract val asFloat: Float
    abstract val asLong: Long
    abstract val asInt: Int
    abstract val asByte: Byte
    abstract val asCharacter: Char
    abstract val asBigDecimal: BigDecimal
    abstract val asShort: Short

    /**
     * Checks the runtime class, not isJsonObject; a wrapper of any other kind throws with its text
     * in the message.
     */
    val asJsonObject: AbstractJsonObject<T>
        get() = this as? AbstractJsonObject<T> ?: throw IllegalStateException("Not a JSON Object: $this")

    val asJsonArray: AbstractJsonArray<T>
        get() = this as? AbstractJsonArray<T> ?: throw IllegalStateException("Not a JSON Array: $this")

    val asJsonPrimitive: AbstractJsonPrimitive<T>
        get() = this as? AbstractJsonPrimitive<T> ?: throw IllegalStateException("Not a JSON Primitive: $this")

    /**
     * The JSON text of this element; a Kotlinx element is encoded with [json].
     */
    fun toString(json: Json): String = when (val value = underlyingObject) {
        is JsonElement -> json.encodeToString(JsonElement.serializer(), value)
        else -> value.toString()
    }

    /**
     * Two wrappers are equal when they wrap equal elements.
     */
    override fun equals(other: Any?): Boolean =
        other is AbstractJsonElement<*> && other.underlyingObject == underlyingObject

    /**
     * Hashes the wrapped value to agree with equals; a null underlying value hashes to 0.
     */
    override fun hashCode(): Int = underlyingObject?.hashCode() ?: 0

    override fun toString(): String = underlyingObject.toString()
}
