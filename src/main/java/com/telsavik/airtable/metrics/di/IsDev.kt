/*
 * Runtime-retained Dagger qualifier distinguishing this binding from others of its type.
 */
package com.telsavik.airtable.metrics.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IsDev
