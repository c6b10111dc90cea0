/*
 * Scope annotation: a binding marked with it lives once per component carrying it.
 */
package com.telsavik.airtable.dagger.feature

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoggedInFeatureSingleton
