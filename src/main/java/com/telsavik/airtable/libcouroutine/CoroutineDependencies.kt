package com.telsavik.airtable.libcouroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dependency Injection interface for the Airtable Coroutine library
 *
 * The [ioDispatcher] and [mainDispatcher] are useful to allow the real coroutine dispatchers to be replaced with [kotlinx.coroutines.test.StandardTestDispatcher],
 * which allows our tests to contain coroutines.
 *
 * The [CoroutineScope]s in this class all exist for the [Process] lifetime, and their work should continue even if the user navigates away from the
 * the screens that start the work. Generally this should only be used when the work needs to execute to release locks on disk, or when the work has
 * been executing for so long that its not worth cancelling.
 */
interface CoroutineDependencies {

	/**
	 * Qualified so tests can bind a test dispatcher in place of the real one.
	 */
	@IoDispatcher
	fun ioDispatcher(): CoroutineDispatcher

	@MainDispatcher
	fun mainDispatcher(): CoroutineDispatcher

	@DefaultDispatcher
	fun defaultDispatcher(): CoroutineDispatcher

	@MainImmediateDispatcher
	fun mainImmediateDispatcher(): CoroutineDispatcher

	/**
	 * Process-lifetime scope: work launched here outlives screens and is only stopped by process
	 * death.
	 */
	@AndroidApplicationIoScope
	fun applicationIoCoroutineScope(): CoroutineScope

	/**
	 * Same lifetime as the IO scope, but runs on the Default dispatcher.
	 */
	@AndroidApplicationDefaultScope
	fun applicationDefaultCoroutineScope(): CoroutineScope
}
