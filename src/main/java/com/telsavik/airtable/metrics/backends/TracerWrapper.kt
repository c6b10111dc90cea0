package com.telsavik.airtable.metrics.backends

import io.reactivex.Completable

/**
 * Abstraction for wrapping a tracer whose connection is initialized asynchronously
 * through [performConnection].
 */
interface TracerWrapper<T> {
	/**
	 * Only valid after the Completable from performConnection has completed.
	 */
	val tracer: T
	fun performConnection(): Completable
}
