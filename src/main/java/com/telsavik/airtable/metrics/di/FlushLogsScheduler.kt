/*
 * Runtime-retained Dagger qualifier that separates this binding from same-typed ones.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlushLogsScheduler
