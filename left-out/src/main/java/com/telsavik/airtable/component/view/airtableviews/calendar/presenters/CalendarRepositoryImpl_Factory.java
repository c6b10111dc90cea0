/*
 * Dagger factory that builds a new CalendarRepositoryImpl from a session manager and a column type
 * provider factory. get() pulls a fresh value from each provider and passes both to the
 * constructor through newInstance, so this class caches nothing. create() is the static entry
 * point for wiring the factory into a graph.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters;

import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public CalendarRepositoryImpl_Factory(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    // Both dependencies are resolved at call time, in argument order, each time get() runs.
    return newInstance(mobileSessionManagerProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static CalendarRepositoryImpl_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new CalendarRepositoryImpl_Factory(mobileSessionManagerProvider, columnTypeProviderFactoryProvider);
  }

  public static CalendarRepositoryImpl newInstance(MobileSessionManager mobileSessionManager,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    return new CalendarRepositoryImpl(mobileSessionManager, columnTypeProviderFactory);
  }
}
