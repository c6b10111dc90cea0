/*
 * Creates CalendarWeekViewModel for Dagger from a single coroutine dispatcher provider. get()
 * reads the provider once per call and passes the dispatcher to newInstance, which calls the
 * constructor. create wraps a provider without resolving it.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalendarWeekViewModel_Factory implements Factory<CalendarWeekViewModel> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CalendarWeekViewModel_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CalendarWeekViewModel get() {
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static CalendarWeekViewModel_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new CalendarWeekViewModel_Factory(coroutineDispatcherProvider);
  }

  /**
   * Can be called directly with an existing dispatcher, skipping the provider.
   */
  public static CalendarWeekViewModel newInstance(CoroutineDispatcher coroutineDispatcher) {
    return new CalendarWeekViewModel(coroutineDispatcher);
  }
}
