/*
 * Scope annotation: marked bindings are created once per owning component.
 */
package com.telsavik.airtable.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AppSingleton
