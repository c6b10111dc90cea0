package com.telsavik.airtable.activity.detail

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Executor for scoping execution of asynchronous tasks in this class. */
class ScopedExecutor(private val executor: Executor) : Executor {
    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdown.get()) {
            return
        }
        // The flag is checked twice: once at submission and again when the task actually runs. A
        // task queued before shutdown() is therefore skipped too.
        executor.execute {
            if (shutdown.get()) {
                return@execute
            }
            command.run()
        }
    }

    /** After this method is called, no runnables that are already submitted or newly submitted will execute.  */
    fun shutdown() {
        // This never interrupts a command that has already started running.
        shutdown.set(true)
    }
}
