package com.brisario.mobileprotect

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Runs `getprop` with the given [propertyName].
 *
 * @param propertyName The property to retrieve
 * @return The value of the specified property
 */
fun readProp(propertyName: String): String = executeSimpleCommand(arrayOf("getprop", propertyName))

/**
 * Executes a simple command and returns its output.
 *
 * @param command A command and its arguments as respectively the first and the rest of the array
 * elements.
 */
fun executeSimpleCommand(command: Array<String>, timeoutMs: Long = 200): String {
    // The timeout only bounds the wait below; the reads after it still block until the process
    // closes its streams.
    val exec = ProcessBuilder(*command).start()

    waitForTimeout(exec, timeoutMs, TimeUnit.MILLISECONDS)

    // Any stderr output turns the result into "ERROR …", and the process is then returned without
    // destroy().
    val error = BufferedReader(InputStreamReader(exec.errorStream)).readText()
    val output = BufferedReader(InputStreamReader(exec.inputStream)).readText()
        .trimEnd()

    if (error.isNotEmpty()) {
        return "ERROR $error"
    }

    exec.destroy()

    return output
}

private fun waitForTimeout(process: Process, timeout: Long, timeUnit: TimeUnit): Boolean {
    val startNanos = System.nanoTime()

    var remainingNanos = timeUnit.toNanos(timeout)

    do {
        try {
            process.exitValue()
            return true
        } catch (ex: IllegalThreadStateException) {
            if (remainingNanos > 0)
                // Sleeps at most 100 ms per poll; the +1 keeps a sub-millisecond remainder from
                // becoming sleep(0).
                Thread.sleep(
                    (TimeUnit.NANOSECONDS.toMillis(remainingNanos) + 1).coerceAtMost(100)
                )
        }

        // Recomputed from the start time, so oversleeping counts against the budget.
        remainingNanos = timeUnit.toNanos(timeout) - (System.nanoTime() - startNanos)
    } while (remainingNanos > 0)

    return false
}
