/*
 * Models a read-only JSON array element whose type flags mark it as an array and never as an
 * object, primitive or null. Subclasses supply size and get. Every scalar accessor reads a
 * one-element array as that element, by delegating to get(0). Iteration is refused, so callers
 * walk the array by index.
 */
package com.telsavik.airtable.android.core.lib.json

import java.math.BigDecimal

/**
 * containingValue goes straight to the base element constructor, and nothing in this class reads
 * it back.
 */
abstract class AbstractJsonArray<T>(containingValue: T) : AbstractJsonElement<T>(containingValue),
    Iterable<AbstractJsonElement<T>> {
    /**
     * Iteration always throws, so callers must walk the array with size and get(index) instead
     * of a for loop or collection helpers.
     */
    override fun iterator(): Iterator<AbstractJsonElement<T>> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    /**
     * The four type flags are set here, so a subclass reports itself as an array whatever it
     * holds.
     */
    override val isJsonObject: Boolean
        get() = false

    override val isJsonPrimitive: Boolean
        get() = false

    override val isJsonArray: Boolean
        get() = true

    override val isJsonNull: Boolean
        get() = false

    /**
     * Implementations define the bounds; the scalar accessors only ever call this with 0 after
     * checking size is 1.
     */
    abstract operator fun get(index: Int): AbstractJsonElement<T>

    /**
     * Every scalar accessor depends on this value: exactly 1 delegates to the element, while 0 or
     * 2 or more throws IllegalStateException.
     */
    abstract val size: Int

    /**
     * For example, [true] yields true, but both [] and [true, false] throw instead of choosing an
     * element.
     */
    override val asBoolean: Boolean
        get() {
            if (size == 1) {
                return get(0).asBoolean
            } else {
                throw IllegalStateException()
            }
        }

    /**
     * The result follows the single element's own accessor, so a one-element array holding a
     * string or a nested array gives whatever that element's asNumber gives, including its
     * exceptions.
     */
    override val asNumber: Number
        get() {
            if (size == 1) {
                return get(0).asNumber
            } else {
                throw IllegalStateException()
            }
        }

    override val asString: String
        get() {
            if (size == 1) {
                return get(0).asString
            } else {
                throw IllegalStateException()
            }
        }

    override val asDouble: Double
        get() {
            if (size == 1) {
                return get(0).asDouble
            } else {
                throw IllegalStateException()
            }
        }

    override val asFloat: Float
        get() {
            if (size == 1) {
                return get(0).asFloat
            } else {
                throw IllegalStateException()
            }
        }

    override val asLong: Long
        get() {
            if (size == 1) {
                return get(0).asLong
            } else {
                throw IllegalStateException()
            }
        }

    override val asInt: Int
        get() {
            if (size == 1) {
                return get(0).asInt
            } else {
                throw IllegalStateException()
            }
        }

    override val asByte: Byte
        get() {
            if (size == 1) {
                return get(0).asByte
            } else {
                throw IllegalStateException()
            }
        }

    override val asCharacter: Char
        get() {
            if (size == 1) {
                return get(0).asCharacter
            } else {
                throw IllegalStateException()
            }
        }

    override val asBigDecimal: BigDecimal
        get() {
            if (size == 1) {
                return get(0).asBigDecimal
            } else {
                throw IllegalStateException()
            }
        }

    /**
     * Like the accessors above, this throws with no message, so a caller cannot tell an empty
     * array from one with several elements.
     */
    override val asShort: Short
        get() {
            if (size == 1) {
                return get(0).asShort
            } else {
                throw IllegalStateException()
            }
        }
}
