/*
 * Builds SummaryFunctionPresenterImpl instances. The constructor stores nine Providers, and get
 * resolves each one and forwards the values to newInstance, which calls the presenter constructor
 * in the same order. The inputs include the active Application and Table, an RxJava Observable of
 * TableViewEvent and a Scheduler, plus the sync wrapper, column type provider factory, exception
 * logger and two repositories. Nothing is cached, so every get builds a new presenter.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.summary;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class SummaryFunctionPresenterImpl_Factory implements Factory<SummaryFunctionPresenterImpl> {
  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * This factory never subscribes to the stream; it only passes the Observable object along.
   */
  private final Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Stores the providers without resolving them. The active application and table are read only
   * when get runs, so a presenter receives whichever values are bound at that moment.
   */
  public SummaryFunctionPresenterImpl_Factory(Provider<Application> activeApplicationProvider,
      Provider<Table> activeTableProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeTableProvider = activeTableProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.tableViewEventsObservableProvider = tableViewEventsObservableProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public SummaryFunctionPresenterImpl get() {
    return newInstance(activeApplicationProvider.get(), activeTableProvider.get(), modelSyncApiWrapperProvider.get(), columnTypeProviderFactoryProvider.get(), tableViewEventsObservableProvider.get(), exceptionLoggerProvider.get(), mainThreadSchedulerProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order. It returns a new factory
   * on every call.
   */
  public static SummaryFunctionPresenterImpl_Factory create(
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Observable<TableViewEvent>> tableViewEventsObservableProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider, Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new SummaryFunctionPresenterImpl_Factory(activeApplicationProvider, activeTableProvider, modelSyncApiWrapperProvider, columnTypeProviderFactoryProvider, tableViewEventsObservableProvider, exceptionLoggerProvider, mainThreadSchedulerProvider, viewRepositoryProvider, columnRepositoryProvider);
  }

  /**
   * Lets callers that already hold the nine values build a presenter without providers. The
   * arguments are forwarded unchecked, so nulls reach the constructor.
   */
  public static SummaryFunctionPresenterImpl newInstance(Application activeApplication,
      Table activeTable, ModelSyncApiWrapper modelSyncApiWrapper,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      Observable<TableViewEvent> tableViewEventsObservable, ExceptionLogger exceptionLogger,
      Scheduler mainThreadScheduler, ViewRepository viewRepository,
      ColumnRepository columnRepository) {
    return new SummaryFunctionPresenterImpl(activeApplication, activeTable, modelSyncApiWrapper, columnTypeProviderFactory, tableViewEventsObservable, exceptionLogger, mainThreadScheduler, viewRepository, columnRepository);
  }
}
