package com.telsavik.airtable.libcouroutine

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Responsible for setting up the connection between [CoroutineDispatcher] types and the actual Coroutine Dispatchers.
 */
@Module
object AirtableCoroutineDispatchersModule {
	/**
	 * Provides the Main [CoroutineDispatcher]
	 */
	@Provides
	@Singleton
	@MainDispatcher
	fun providesMainDispatcher(): CoroutineDispatcher= Dispatchers.Main

	/**
	 * Provides the IO [CoroutineDispatcher]
	 */
	@Provides
	@Singleton
	@IoDispatcher
	fun providesIoDispatcher(): CoroutineDispatcher= Dispatchers.IO

	/**
	 * Provides the Default dispatcher, meant for CPU-bound work; tests can swap it through the
	 * DefaultDispatcher qualifier.
	 */
	@Provides
	@Singleton
	@DefaultDispatcher
	fun providesDefaultDispatcher(): CoroutineDispatcher= Dispatchers.Default

	/**
	 * Provides the Main Immediate [CoroutineDispatcher]
	 */
	@Provides
	@Singleton
	@MainImmediateDispatcher
	fun providesMainImmediateDispatcher(): CoroutineDispatcher= Dispatchers.Main.immediate
}
