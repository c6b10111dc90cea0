package com.brisario.mobileprotect

import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.delay

suspend fun <T> retry(times: Int = 5, initialDelay: Long = TimeUnit.SECONDS.toMillis(1), maxDelay: Long = TimeUnit.SECONDS.toMillis(60), factor: Double = 5.0, block: suspend () -> T): T {
    var currentDelay = initialDelay
    // Failures in the first times - 1 attempts are swallowed. The final attempt below lets its
    // exception propagate. With times <= 1, the block runs once.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Throwable) {
            // ignored; the block is retried after the delay
        }
        delay(currentDelay)
        // Defaults give waits of 1s, 5s, 25s, then 60s (125s capped).
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

/**
 * Delegate for a deque that holds at most [limit] entries: each read drops the oldest entries, so
 * the one added next still fits.
 */
fun <T> dequeLimiter(limit: Int): ReadOnlyProperty<Any?, ArrayDeque<T>> {
    val deque = ArrayDeque<T>()
    return ReadOnlyProperty { _, _ ->
        while (deque.size >= limit) {
            deque.removeFirst()
        }
        deque
    }
}
