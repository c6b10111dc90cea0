/*
 * Dagger qualifier that marks the shared application event relay binding.
 */
package com.telsavik.airtable.usersession.airtableapplication.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationEventRelay
