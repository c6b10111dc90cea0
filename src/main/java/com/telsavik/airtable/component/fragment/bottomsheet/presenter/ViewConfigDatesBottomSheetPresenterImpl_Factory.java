/*
 * Builds ViewConfigDatesBottomSheetPresenterImpl instances for Dagger from twelve providers stored
 * at construction. get() passes the providers for the active application, table and view
 * unresolved, so the presenter can read the current values whenever it needs them. It resolves the
 * other nine providers at once and hands everything to newInstance, which calls the presenter
 * constructor with the arguments in the same order. create is the static way to build the factory
 * itself.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.presenter;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Holds no state but the final provider references, so one factory can be asked for presenters
 * repeatedly and concurrently without changing.
 */
public final class ViewConfigDatesBottomSheetPresenterImpl_Factory implements Factory<ViewConfigDatesBottomSheetPresenterImpl> {
  /**
   * These first three providers go to the presenter as providers, never resolved by this factory,
   * unlike the nine that follow.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  /**
   * This provider yields the stream of date-column range change events, which is taken once per
   * presenter inside get().
   */
  private final Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangeObservableProvider;

  /**
   * This provider's value is passed to the presenter as its main-thread scheduler.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<AirtableViewEventLogger> viewEventLoggerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * The constructor only stores references; no provider is called, so building the factory does
   * not require any of these dependencies to exist yet.
   */
  public ViewConfigDatesBottomSheetPresenterImpl_Factory(
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangeObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeViewProvider = activeViewProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.dateColumnRangeObservableProvider = dateColumnRangeObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.viewEventLoggerProvider = viewEventLoggerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  /**
   * Each call builds a new presenter and makes one get() call on each of the nine resolved
   * providers. Whether two presenters share a repository or logger therefore depends on how those
   * providers are bound, not on this method.
   */
  @Override
  public ViewConfigDatesBottomSheetPresenterImpl get() {
    // Arguments are evaluated left to right, so the nine get() calls run in parameter order. If
    // one throws, no presenter is built and the exception propagates out of get(). No value is
    // checked for null before the constructor runs.
    return newInstance(activeApplicationProvider, activeTableProvider, activeViewProvider, modelSyncApiProvider.get(), dateColumnRangeObservableProvider.get(), mainThreadSchedulerProvider.get(), sessionManagerProvider.get(), viewEventLoggerProvider.get(), exceptionLoggerProvider.get(), sessionRepositoryProvider.get(), columnRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor with the identical twelve-parameter order, which a
   * caller must keep because the parameters are matched by position.
   */
  public static ViewConfigDatesBottomSheetPresenterImpl_Factory create(
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<AirtableView> activeViewProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<Observable<DateColumnRangeChangedEvent>> dateColumnRangeObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<AirtableViewEventLogger> viewEventLoggerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new ViewConfigDatesBottomSheetPresenterImpl_Factory(activeApplicationProvider, activeTableProvider, activeViewProvider, modelSyncApiProvider, dateColumnRangeObservableProvider, mainThreadSchedulerProvider, sessionManagerProvider, viewEventLoggerProvider, exceptionLoggerProvider, sessionRepositoryProvider, columnRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * Accepts already resolved values for the nine plain dependencies, so a caller can construct a
   * presenter without providers. It still needs real providers for application, table and view.
   */
  public static ViewConfigDatesBottomSheetPresenterImpl newInstance(
      javax.inject.Provider<Application> activeApplicationProvider,
      javax.inject.Provider<Table> activeTableProvider,
      javax.inject.Provider<AirtableView> activeViewProvider, ModelSyncApiWrapper modelSyncApi,
      Observable<DateColumnRangeChangedEvent> dateColumnRangeObservable,
      Scheduler mainThreadScheduler, MobileSessionManager sessionManager,
      AirtableViewEventLogger viewEventLogger, ExceptionLogger exceptionLogger,
      SessionRepository sessionRepository, ColumnRepository columnRepository,
      ApplicationRepository applicationRepository) {
    // The arguments are forwarded positionally, so this order must match the presenter
    // constructor's parameter order.
    return new ViewConfigDatesBottomSheetPresenterImpl(activeApplicationProvider, activeTableProvider, activeViewProvider, modelSyncApi, dateColumnRangeObservable, mainThreadScheduler, sessionManager, viewEventLogger, exceptionLogger, sessionRepository, columnRepository, applicationRepository);
  }
}
