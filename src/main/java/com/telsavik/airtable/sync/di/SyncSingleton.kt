/*
 * Scope that gives one instance per SyncComponent to bindings annotated with it.
 */
package com.telsavik.airtable.sync.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SyncSingleton
