/*
 * Qualifier for injection; BINARY retention keeps it out of runtime reflection.
 */
package com.telsavik.airtable.sync.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WebClientStatusObservable
