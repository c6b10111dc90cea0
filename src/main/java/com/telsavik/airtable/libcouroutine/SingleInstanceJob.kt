/*
 * Tracks one job and launches a replacement only once the previous one has stopped.
 */
package com.telsavik.airtable.libcouroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleInstanceJob {
	private val mutex = Mutex()

	private var job: Job? = null

	suspend fun startIfInactive(newJob: () -> Job) {
		mutex.withLock {
			val currentJob = job
			// A null, completed or cancelled job is replaced; an active one is kept and newJob is
			// not called.
			if (currentJob?.isActive != true) {
				job = newJob()
			}
		}
	}

	suspend fun awaitInactive() {
		job?.join()
	}
}
