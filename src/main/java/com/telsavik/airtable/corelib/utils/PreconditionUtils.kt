/*
 * Assertion helpers that return the receiver on success and otherwise throw IllegalStateException.
 * The message is built only on failure.
 */
package com.telsavik.airtable.corelib.utils

fun <T: Any> T?.assertNotNull(lazyMessage: () -> Any): T {
    if (this == null) {
        val message = lazyMessage()
        throw IllegalStateException(message.toString())
    } else {
        return this
    }
}

fun <T> T.assertNotEquals(value: T, lazyMessage: () -> Any): T {
    if (this == value) {
        val message = lazyMessage()
        throw IllegalStateException(message.toString())
    } else {
        return this
    }
}

/**
 * Runs block only when condition is true, so calls can be chained.
 */
inline fun <T> T.letIf(condition: Boolean, block: (T) -> T) =
    if (condition) block(this) else this
