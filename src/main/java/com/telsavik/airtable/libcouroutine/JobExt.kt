package com.telsavik.airtable.libcouroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** Cancels the Job if it's still active.  Otherwise, does nothing. */
fun Job.cancelIfNecessary(cause: CancellationException? = null) {
	// A completed or cancelled Job is left untouched, so the cause is never applied to it.
	if (!isActive) {
		return
	}
	cancel(cause)
}
