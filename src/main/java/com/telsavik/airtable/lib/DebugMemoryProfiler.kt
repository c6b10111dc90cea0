/*
 * Wraps an existing uncaught-exception handler. When a thread dies from an OutOfMemoryError, it
 * writes a heap dump to app-specific external storage, then passes the exception on to the wrapped
 * handler.
 */
package com.telsavik.airtable.lib

import android.content.Context
import android.os.Debug
import java.io.IOException

class DebugMemoryProfiler(
    private val oldExceptionHandler: Thread.UncaughtExceptionHandler,
    private val context: Context)  : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // The match is on the exact class, so subclasses of OutOfMemoryError skip the dump.
        if (e.javaClass == OutOfMemoryError::class.java) {
            try {
                context.getExternalFilesDir(null)?.run {
                    Debug.dumpHprofData("$absolutePath/heap_dump_${System.currentTimeMillis()}.hprof")
                }
            } catch (ioe: IOException) {
                // do nothing
            }
        }
        e.printStackTrace()
        oldExceptionHandler.uncaughtException(t, e)
    }
}
