/*
 * Supplies one app-wide relay of ApplicationEvent under the ApplicationEventRelay qualifier.
 */
package com.telsavik.airtable.usersession.airtableapplication.di

import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.jakewharton.rxrelay2.PublishRelay

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationEventRelayModule {
	@ApplicationEventRelay
	@Provides
	@Singleton
	fun provideApplicationEventRelay(): PublishRelay<ApplicationEvent> {
		// A PublishRelay passes each event only to current subscribers, with no replay, and never
		// terminates.
		return PublishRelay.create()
	}
}
