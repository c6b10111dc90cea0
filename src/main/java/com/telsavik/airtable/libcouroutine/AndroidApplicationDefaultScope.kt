package com.telsavik.airtable.libcouroutine

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Dagger Qualifier for a [CoroutineScope] whose [CoroutineContext.Element] is [DefaultDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AndroidApplicationDefaultScope
