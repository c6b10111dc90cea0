package com.telsavik.airtable.dagger

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifies the Scheduler that executes on the main thread
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainThreadScheduler
