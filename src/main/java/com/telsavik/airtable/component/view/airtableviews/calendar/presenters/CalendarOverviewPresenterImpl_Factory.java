/*
 * Builds calendar overview presenters from eight provider-held dependencies: a calendar
 * repository, four event and data streams, a scheduler and two loggers. The providers are stored
 * by the constructor and only queried inside get(), which forwards the resolved values to
 * newInstance, where the presenter is constructed. create is a static equivalent of the
 * constructor, and newInstance serves callers that already hold the values.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.model.lib.api.ViewType;
import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.model.lib.events.TableViewEvent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class CalendarOverviewPresenterImpl_Factory implements Factory<CalendarOverviewPresenterImpl> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Supplies a stream of ViewType values; it is passed to the presenter as viewDataObservable
   * alongside the other three streams.
   */
  private final Provider<Observable<ViewType>> viewDataObservableProvider;

  private final Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider;

  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AirtableViewEventLogger> viewEventLoggerProvider;

  /**
   * Stores the providers only, without null checks; a null one surfaces as a NullPointerException
   * on the first get().
   */
  public CalendarOverviewPresenterImpl_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Observable<ViewType>> viewDataObservableProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.viewDataObservableProvider = viewDataObservableProvider;
    this.dateRangeChangedEventsObservableProvider = dateRangeChangedEventsObservableProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewEventLoggerProvider = viewEventLoggerProvider;
  }

  @Override
  public CalendarOverviewPresenterImpl get() {
    // Resolves the eight providers in constructor order, then constructs; an exception from any
    // provider stops resolution there and propagates to the caller of get().
    return newInstance(calendarRepositoryProvider.get(), viewDataObservableProvider.get(), dateRangeChangedEventsObservableProvider.get(), tableViewEventsObservableProvider.get(), tableEventsObservableProvider.get(), mainThreadSchedulerProvider.get(), exceptionLoggerProvider.get(), viewEventLoggerProvider.get());
  }

  /**
   * Same effect as calling the constructor with these eight providers in this order.
   */
  public static CalendarOverviewPresenterImpl_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Observable<ViewType>> viewDataObservableProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    return new CalendarOverviewPresenterImpl_Factory(calendarRepositoryProvider, viewDataObservableProvider, dateRangeChangedEventsObservableProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, viewEventLoggerProvider);
  }

  /**
   * Creates a new presenter on every call from already-resolved values; no provider is involved.
   */
  public static CalendarOverviewPresenterImpl newInstance(CalendarRepository calendarRepository,
      Observable<ViewType> viewDataObservable,
      Observable<DateColumnRangeChangedEvent> dateRangeChangedEventsObservable,
      Observable<TableViewEvent> tableViewEventsObservable,
      Observable<TableEvent> tableEventsObservable, Scheduler mainThreadScheduler,
      ExceptionLogger exceptionLogger, AirtableViewEventLogger viewEventLogger) {
    // Here the date range stream is the third argument, while the schedule presenter takes it
    // sixth, so argument order must be copied from each presenter's own constructor rather than
    // from a neighbouring factory.
    return new CalendarOverviewPresenterImpl(calendarRepository, viewDataObservable, dateRangeChangedEventsObservable, tableViewEventsObservable, tableEventsObservable, mainThreadScheduler, exceptionLogger, viewEventLogger);
  }
}
