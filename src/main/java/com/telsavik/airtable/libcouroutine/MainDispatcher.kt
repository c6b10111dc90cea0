package com.telsavik.airtable.libcouroutine

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Dagger Qualifiers for [CoroutineDispatcher]s. These are useful so that the real dispatchers can be replaced with
 * [kotlinx.coroutines.test.StandardTestDispatcher]s, making the code more testable.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
