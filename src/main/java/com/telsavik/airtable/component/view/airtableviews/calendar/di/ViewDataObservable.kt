/*
 * Qualifier marking the Observable<ViewType> bound through the calendar component builder.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewDataObservable
