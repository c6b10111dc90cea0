/*
 * Base for primitives: isJsonPrimitive alone is true, and the scalar accessors stay abstract for
 * each library's subclass.
 */
package com.telsavik.airtable.android.core.lib.json

/**
 * A JSON boolean, number or string; implementations give the value through the as* accessors.
 */
abstract class AbstractJsonPrimitive<T>(containingValue: T) : AbstractJsonElement<T>(containingValue) {
    /**
     * These three subtype checks let a caller pick the matching as* accessor.
     */
    abstract val isBoolean: Boolean
    abstract val isNumber: Boolean
    abstract val isString: Boolean

    override val isJsonObject: Boolean
        get() = false

    override val isJsonPrimitive: Boolean
        get() = true

    override val isJsonArray: Boolean
        get() = false

    override val isJsonNull: Boolean
        get() = false
}
