package com.telsavik.airtable.libcouroutine

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Process-lifetime root scopes. Each provider builds its own SupervisorJob, so the IO and Default
 * scopes never cancel each other.
 */
@Module
object AirtableCoroutineScopesModule {
	/**
	 * Provides a root coroutine scope for the application which executes work on the [IoDispatcher] (based on `Dispatchers.IO`)
	 *
	 * The scope is only cancelled if the application's process is killed. Process death is not handled by this module or its consumers and their
	 * work should expect that execution is over when the process is killed.
	 */
	@Provides
	@Singleton
	@AndroidApplicationIoScope
	fun provideAndroidApplicationIoScope(
		@IoDispatcher ioDispatcher: CoroutineDispatcher,
	): CoroutineScope {
		// SupervisorJob keeps one failing child from cancelling the scope and every other child
		// launched on it.
		return CoroutineScope(context = SupervisorJob() + ioDispatcher)
	}

	/**
	 * Provides a root coroutine scope for the application which executes work on the [DefaultDispatcher] (based on `Dispatchers.Default`)
	 *
	 * The scope is only cancelled if the application's process is killed. Process death is not handled by this module or its consumers and their
	 * work should expect that execution is over when the process is killed.
	 */
	@Provides
	@Singleton
	@AndroidApplicationDefaultScope
	fun provideAndroidApplicationDefaultScope(
		@DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
	): CoroutineScope {
		// Same pattern as the IO scope: a failed child leaves its siblings and the scope running.
		return CoroutineScope(context = SupervisorJob() + defaultDispatcher)
	}
}
