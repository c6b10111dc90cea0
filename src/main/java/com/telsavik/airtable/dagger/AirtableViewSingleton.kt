/*
 * Scope annotation: marked bindings exist once per AirtableViewComponent instance.
 */
package com.telsavik.airtable.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AirtableViewSingleton
