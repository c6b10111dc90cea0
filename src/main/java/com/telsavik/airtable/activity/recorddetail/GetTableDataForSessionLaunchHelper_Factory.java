/*
 * Supplies GetTableDataForSessionLaunchHelper instances built from eight dependencies: the session
 * launch utility, session manager, request store, model sync API wrapper, a coroutine dispatcher,
 * exception logger, and the table and row repositories. The constructor and create only keep the
 * providers. get() resolves each one in constructor order and hands the values to newInstance,
 * which calls the helper's constructor.
 */
package com.telsavik.airtable.activity.recorddetail;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.session.SessionLaunchUtility;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTableDataForSessionLaunchHelper_Factory implements Factory<GetTableDataForSessionLaunchHelper> {
  private final Provider<SessionLaunchUtility> sessionLaunchUtilityProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<RequestStore> requestStoreProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  /**
   * Provides the CoroutineDispatcher handed to the helper as its mainDispatcher argument; the type
   * is an unqualified CoroutineDispatcher here, so which dispatcher arrives depends on the
   * provider the caller supplies.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * Providers are stored without calling get(), so building the factory does not create any
   * dependency.
   */
  public GetTableDataForSessionLaunchHelper_Factory(
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    this.sessionLaunchUtilityProvider = sessionLaunchUtilityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  /**
   * Each call resolves all eight providers afresh and constructs a new helper; this factory keeps
   * no instance, so any reuse comes from scoping outside it.
   */
  @Override
  public GetTableDataForSessionLaunchHelper get() {
    return newInstance(sessionLaunchUtilityProvider.get(), sessionManagerProvider.get(), requestStoreProvider.get(), modelSyncApiProvider.get(), mainDispatcherProvider.get(), exceptionLoggerProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get());
  }

  /**
   * Static way to obtain the factory; it forwards the providers to the constructor by position, so
   * the parameter order here and there must stay aligned.
   */
  public static GetTableDataForSessionLaunchHelper_Factory create(
      Provider<SessionLaunchUtility> sessionLaunchUtilityProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider) {
    return new GetTableDataForSessionLaunchHelper_Factory(sessionLaunchUtilityProvider, sessionManagerProvider, requestStoreProvider, modelSyncApiProvider, mainDispatcherProvider, exceptionLoggerProvider, tableRepositoryProvider, rowRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved values, such as get() above;
   * the argument order mirrors the helper's constructor.
   */
  public static GetTableDataForSessionLaunchHelper newInstance(
      SessionLaunchUtility sessionLaunchUtility, MobileSessionManager sessionManager,
      RequestStore requestStore, ModelSyncApiWrapper modelSyncApi,
      CoroutineDispatcher mainDispatcher, ExceptionLogger exceptionLogger,
      TableRepository tableRepository, RowRepository rowRepository) {
    return new GetTableDataForSessionLaunchHelper(sessionLaunchUtility, sessionManager, requestStore, modelSyncApi, mainDispatcher, exceptionLogger, tableRepository, rowRepository);
  }
}
