package com.telsavik.airtable.component.view.airtableviews.calendar.di

import javax.inject.Scope

/**
 * [CalendarSingleton] is a custom scope to use for singletons in the context of the calendar view.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CalendarSingleton
