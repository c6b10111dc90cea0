/*
 * Dagger factory for CalendarViewSyncStateManagerImpl, which receives a stream of date-column
 * range change events, an exception logger and the view repository. create stores the three
 * providers, and get() resolves them and hands them to newInstance, which calls the constructor.
 */
package com.telsavik.airtable.sync;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CalendarViewSyncStateManagerImpl_Factory implements Factory<CalendarViewSyncStateManagerImpl> {
  /**
   * Yields the RxJava Observable itself, not event values. The factory never subscribes to it; it
   * only passes the stream on to the constructor.
   */
  private final Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangesObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  public CalendarViewSyncStateManagerImpl_Factory(
      Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangesObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.dateColumnRangesObservableProvider = dateColumnRangesObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  /**
   * Calls each provider's get() afresh, so two calls yield two managers. They share the same
   * stream only if that binding hands back one Observable.
   */
  @Override
  public CalendarViewSyncStateManagerImpl get() {
    return newInstance(dateColumnRangesObservableProvider.get(), exceptionLoggerProvider.get(), viewRepositoryProvider.get());
  }

  public static CalendarViewSyncStateManagerImpl_Factory create(
      Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangesObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new CalendarViewSyncStateManagerImpl_Factory(dateColumnRangesObservableProvider, exceptionLoggerProvider, viewRepositoryProvider);
  }

  public static CalendarViewSyncStateManagerImpl newInstance(
      Observable<DateColumnRangeChangedEvent> dateColumnRangesObservable,
      ExceptionLogger exceptionLogger, ViewRepository viewRepository) {
    return new CalendarViewSyncStateManagerImpl(dateColumnRangesObservable, exceptionLogger, viewRepository);
  }
}
