/*
 * Runtime-retained javax.inject qualifier that tells apart injected bindings sharing the same
 * type.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TableViewEventsObservable
