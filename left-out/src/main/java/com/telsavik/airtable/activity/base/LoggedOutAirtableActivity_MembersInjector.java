/*
 * Injects the one field LoggedOutAirtableActivity needs, the resolver declared on
 * AirtableBaseActivity, by resolving its provider and passing the result to the base injector's
 * setter.
 */
package com.telsavik.airtable.activity.base;

import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggedOutAirtableActivity_MembersInjector implements MembersInjector<LoggedOutAirtableActivity> {
  private final Provider<ObservableResolver> resolverProvider;

  public LoggedOutAirtableActivity_MembersInjector(
      Provider<ObservableResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static MembersInjector<LoggedOutAirtableActivity> create(
      Provider<ObservableResolver> resolverProvider) {
    return new LoggedOutAirtableActivity_MembersInjector(resolverProvider);
  }

  @Override
  public void injectMembers(LoggedOutAirtableActivity instance) {
    // get() runs on every injection, so each activity receives whatever the provider returns at
    // that moment.
    AirtableBaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
  }
}
