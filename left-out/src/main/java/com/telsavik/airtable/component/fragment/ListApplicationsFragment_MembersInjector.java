/*
 * Fills the injected fields of a ListApplicationsFragment from four providers. The inherited
 * fields go through the injectors of the two parent fragment classes, and the logger field is set
 * directly. The providers are captured once, either by the constructor or by the static create
 * factory, and each injectMembers call asks them again.
 */
package com.telsavik.airtable.component.fragment;

import com.telsavik.airtable.component.fragment.base.AirtableBaseFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableFragment_MembersInjector;
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.sync.ObservableResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base fragment's resolver, the logged-in fragment's view and table providers, and
 * then this fragment's logger, in that order.
 */
public final class ListApplicationsFragment_MembersInjector implements MembersInjector<ListApplicationsFragment> {
  /**
   * Held as providers, not values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ObservableResolver> resolverProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<HomescreenEventLogger> homescreenEventLoggerProvider;

  public ListApplicationsFragment_MembersInjector(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider) {
    this.resolverProvider = resolverProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.homescreenEventLoggerProvider = homescreenEventLoggerProvider;
  }

  public static MembersInjector<ListApplicationsFragment> create(
      Provider<ObservableResolver> resolverProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<HomescreenEventLogger> homescreenEventLoggerProvider) {
    return new ListApplicationsFragment_MembersInjector(resolverProvider, activeViewProvider, activeTableProvider, homescreenEventLoggerProvider);
  }

  @Override
  public void injectMembers(ListApplicationsFragment instance) {
    AirtableBaseFragment_MembersInjector.injectResolver(instance, resolverProvider.get());
    // The view and table are passed as providers so they are read when used, while the resolver
    // and logger are fetched once here.
    LoggedInAirtableFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The logger must be set before the adapter's setDataAndRefresh runs on an initialized
    // session, because that method calls logHomescreenLoaded on this field.
    injectHomescreenEventLogger(instance, homescreenEventLoggerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectHomescreenEventLogger(ListApplicationsFragment instance,
      HomescreenEventLogger homescreenEventLogger) {
    instance.homescreenEventLogger = homescreenEventLogger;
  }
}
