/*
 * Qualifier marking the externally supplied Set<Interceptor> bound in MetricsComponent.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExternalInterceptors
