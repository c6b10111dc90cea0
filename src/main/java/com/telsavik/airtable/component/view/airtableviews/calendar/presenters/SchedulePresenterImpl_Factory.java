/*
 * Builds schedule presenters from eight dependencies held as providers: a calendar repository,
 * view data, table view, table and date range event streams, a scheduler and two loggers. The
 * constructor stores the providers; get() resolves them in order and forwards the results to
 * newInstance, which calls the presenter constructor. create mirrors the constructor as a static
 * method, and newInstance also serves callers that hold resolved values.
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

public final class SchedulePresenterImpl_Factory implements Factory<SchedulePresenterImpl> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  /**
   * Provides the ViewType stream the presenter receives as viewDataObservable, second in the
   * argument order.
   */
  private final Provider<Observable<ViewType>> viewDataObservableProvider;

  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * Comes sixth, after the scheduler, unlike the overview factory's ordering; the order here must
   * follow this presenter's constructor.
   */
  private final Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<AirtableViewEventLogger> viewEventLoggerProvider;

  /**
   * Assigns the providers without resolving or null-checking them; problems appear only when get()
   * runs.
   */
  public SchedulePresenterImpl_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Observable<ViewType>> viewDataObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.viewDataObservableProvider = viewDataObservableProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.dateRangeChangedEventsObservableProvider = dateRangeChangedEventsObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewEventLoggerProvider = viewEventLoggerProvider;
  }

  @Override
  public SchedulePresenterImpl get() {
    // Calls each provider once per get(), in field order, so every call yields a new presenter
    // built from whatever each provider returns at that moment; an exception from a provider
    // aborts construction.
    return newInstance(calendarRepositoryProvider.get(), viewDataObservableProvider.get(), tableViewEventsObservableProvider.get(), tableEventsObservableProvider.get(), mainThreadSchedulerProvider.get(), dateRangeChangedEventsObservableProvider.get(), exceptionLoggerProvider.get(), viewEventLoggerProvider.get());
  }

  public static SchedulePresenterImpl_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Observable<ViewType>> viewDataObservableProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider) {
    // Equivalent to invoking the constructor with the same eight providers.
    return new SchedulePresenterImpl_Factory(calendarRepositoryProvider, viewDataObservableProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, dateRangeChangedEventsObservableProvider, exceptionLoggerProvider, viewEventLoggerProvider);
  }

  public static SchedulePresenterImpl newInstance(CalendarRepository calendarRepository,
      Observable<ViewType> viewDataObservable,
      Observable<TableViewEvent> tableViewEventsObservable,
      Observable<TableEvent> tableEventsObservable, Scheduler mainThreadScheduler,
      Observable<DateColumnRangeChangedEvent> dateRangeChangedEventsObservable,
      ExceptionLogger exceptionLogger, AirtableViewEventLogger viewEventLogger) {
    // Each call constructs a new presenter; the argument list must be kept in step with the
    // fields, constructor, get() and create when a dependency is added or removed.
    return new SchedulePresenterImpl(calendarRepository, viewDataObservable, tableViewEventsObservable, tableEventsObservable, mainThreadScheduler, dateRangeChangedEventsObservable, exceptionLogger, viewEventLogger);
  }
}
