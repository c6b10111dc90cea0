/*
 * Qualifier that separates the sync subcomponent's bindings from same-typed bindings elsewhere.
 */
package com.telsavik.airtable.sync.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SyncInternal
