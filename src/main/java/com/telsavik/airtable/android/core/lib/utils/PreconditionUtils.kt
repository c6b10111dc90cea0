/*
 * Scope helpers that throw on a failed check, or apply a transform only under a condition.
 */
package com.telsavik.airtable.android.core.lib.utils

inline fun <T : Any> T?.assertNotNull(lazyMessage: () -> Any): T {
    if (this == null) {
        // The message is only built on failure; error throws IllegalStateException with its string
        // form.
        val message = lazyMessage()
        error(message)
    } else {
        return this
    }
}

inline fun <T> T.assertNotEquals(value: T, lazyMessage: () -> Any): T {
    if (this == value) {
        val message = lazyMessage()
        error(message)
    } else {
        return this
    }
}

inline fun <T> T.letIf(condition: Boolean, block: (T) -> T): T {
    return if (condition) {
        // The block must return the same type, so it can chain, for example builder.letIf(flag) {
        // it.copy() }.
        block(this)
    } else {
        this
    }
}

inline fun <T, A> T.letIfNotNull(arg: A?, block: (T, A) -> T): T {
    // The block runs only for a non-null argument, which it receives already non-null.
    return if (arg != null) {
        block(this, arg)
    } else {
        this
    }
}
