/*
 * Builds calendar date bottom sheet presenters by pulling twelve dependencies from injected
 * providers and passing them to the presenter's constructor. The constructor only stores the
 * providers; nothing is resolved until get() is called. get() asks each provider for a value and
 * hands the results to newInstance, which performs the actual construction. The static create and
 * newInstance methods give two entry points: one for callers holding providers, one for callers
 * holding already-resolved values.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.view.airtableviews.calendar.repositories.CalendarRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.model.lib.events.TableEvent;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.model.lib.utils.DateUtils;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class CalendarDateBottomSheetPresenterImpl_Factory implements Factory<CalendarDateBottomSheetPresenterImpl> {
  /**
   * Every field holds a provider rather than a value, so a dependency is obtained fresh from its
   * provider each time get() runs, and whether two presenters share an instance depends only on
   * what that provider returns.
   */
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  /**
   * The three Observable fields differ only in their event type parameter, so the compiler rejects
   * a swap between them even though they share the Observable type.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<Observable<TableEvent>> tableEventsObservableProvider;

  /**
   * Whatever scheduler this provider returns is passed on as is under the mainThreadScheduler
   * name; this class does not check which thread it targets.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * No argument is checked for null here, so a null provider is stored silently and only fails
   * with a NullPointerException when get() dereferences it.
   */
  public CalendarDateBottomSheetPresenterImpl_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TableRepository> tableRepositoryProvider, Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.dateRangeChangedEventsObservableProvider = dateRangeChangedEventsObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public CalendarDateBottomSheetPresenterImpl get() {
    // Providers are asked in constructor order, left to right; if one throws, the later ones are
    // never called and no presenter is built, e.g. a failure in tableRepositoryProvider means
    // columnRepositoryProvider and rowRepositoryProvider are never asked.
    return newInstance(calendarRepositoryProvider.get(), mobileSessionManagerProvider.get(), modelSyncApiWrapperProvider.get(), tableViewEventsObservableProvider.get(), tableEventsObservableProvider.get(), mainThreadSchedulerProvider.get(), dateRangeChangedEventsObservableProvider.get(), exceptionLoggerProvider.get(), dateUtilsProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), rowRepositoryProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same twelve providers in the same order.
   */
  public static CalendarDateBottomSheetPresenterImpl_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<Observable<TableEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateRangeChangedEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new CalendarDateBottomSheetPresenterImpl_Factory(calendarRepositoryProvider, mobileSessionManagerProvider, modelSyncApiWrapperProvider, tableViewEventsObservableProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, dateRangeChangedEventsObservableProvider, exceptionLoggerProvider, dateUtilsProvider, tableRepositoryProvider, columnRepositoryProvider, rowRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a presenter without providers; each
   * call creates a new presenter.
   */
  public static CalendarDateBottomSheetPresenterImpl newInstance(
      CalendarRepository calendarRepository, MobileSessionManager mobileSessionManager,
      ModelSyncApiWrapper modelSyncApiWrapper,
      Observable<TableViewEvent> tableViewEventsObservable,
      Observable<TableEvent> tableEventsObservable, Scheduler mainThreadScheduler,
      Observable<DateColumnRangeChangedEvent> dateRangeChangedEventsObservable,
      ExceptionLogger exceptionLogger, DateUtils dateUtils, TableRepository tableRepository,
      ColumnRepository columnRepository, RowRepository rowRepository) {
    // Arguments must stay in the presenter constructor's order; adding a dependency means changing
    // the fields, both constructors, get(), create and this call together.
    return new CalendarDateBottomSheetPresenterImpl(calendarRepository, mobileSessionManager, modelSyncApiWrapper, tableViewEventsObservable, tableEventsObservable, mainThreadScheduler, dateRangeChangedEventsObservable, exceptionLogger, dateUtils, tableRepository, columnRepository, rowRepository);
  }
}
