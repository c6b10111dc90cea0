/*
 * Base for JSON objects in the wrapper tree: subclasses supply key lookup, membership and the key
 * set from the library's object, the flags mark it as an object only, and asJsonObject on it
 * returns itself.
 */
package com.telsavik.airtable.android.core.lib.json

import java.math.BigDecimal

/**
 * A JSON object; it has no scalar value, so every as* accessor throws IllegalStateException.
 */
abstract class AbstractJsonObject<T>(containingValue: T) : AbstractJsonElement<T>(containingValue) {
    /**
     * Null for a missing key; a key set to JSON null gives a null element.
     */
    abstract operator fun get(value: String): AbstractJsonElement<T>?

    abstract fun has(value: String): Boolean

    /**
     * Iterating keySet and calling get on each key visits every member.
     */
    abstract val keySet: Set<String>

    override val isJsonObject: Boolean
        get() = true

    override val isJsonPrimitive: Boolean
        get() = false

    override val isJsonArray: Boolean
        get() = false

    override val isJsonNull: Boolean
        get() = false

    /**
     * A caller must use get or keySet; reading the object as a scalar, even asString, throws.
     */
    override val asBoolean: Boolean get() = throw IllegalStateException()
    override val asNumber: Number get() = throw IllegalStateException()
    override val asString: String get() = throw IllegalStateException()
    override val asDouble: Double get() = throw IllegalStateException()
    override val asFloat: Float get() = throw IllegalStateException()
    override val asLong: Long get() = throw IllegalStateException()
    override val asInt: Int get() = throw IllegalStateException()
    override val asByte: Byte get() = throw IllegalStateException()
    override val asCharacter: Char get() = throw IllegalStateException()
    override val asBigDecimal: BigDecimal get() = throw IllegalStateException()
    override val asShort: Short get() = throw IllegalStateException()
}
