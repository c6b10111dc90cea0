/*
 * Qualifier that tags the base-URL String bound through MetricsComponent's Builder.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpBaseUrl
