/*
 * Supplies RecordDetailStore instances wired to ten dependencies: the application, table, view and
 * column repositories, the session and permissions managers, a column type provider factory, the
 * model sync API wrapper, the request store and a coroutine dispatcher. Construction and create
 * only retain the providers. get() resolves all ten in constructor order and passes them to
 * newInstance, the one place in this class that calls the store's constructor.
 */
package com.telsavik.airtable.activity.recorddetail;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecordDetailStore_Factory implements Factory<RecordDetailStore> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Provides the ColumnTypeProviderFactory instance itself, so the store receives the factory and
   * not anything built from it.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  private final Provider<RequestStore> requestStoreProvider;

  /**
   * Resolves to the CoroutineDispatcher passed as the store's mainDispatcher argument; the type
   * carries no qualifier here, so the supplied provider decides which dispatcher it is.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Keeps the ten providers as given; none is resolved until get() runs, so a provider that fails
   * only surfaces at that call.
   */
  public RecordDetailStore_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Produces a new RecordDetailStore on every call, resolving all ten providers each time; nothing
   * is cached, so two calls give two separate stores unless a caller shares one through a scope.
   */
  @Override
  public RecordDetailStore get() {
    // Resolution order follows the constructor parameters, from applicationRepository through
    // mainDispatcher.
    return newInstance(applicationRepositoryProvider.get(), tableRepositoryProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get(), sessionManagerProvider.get(), permissionsManagerProvider.get(), columnTypeProviderFactoryProvider.get(), modelSyncApiProvider.get(), requestStoreProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Returns a new factory for the given providers; they are forwarded by position, so the order
   * must match the constructor's.
   */
  public static RecordDetailStore_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new RecordDetailStore_Factory(applicationRepositoryProvider, tableRepositoryProvider, viewRepositoryProvider, columnRepositoryProvider, sessionManagerProvider, permissionsManagerProvider, columnTypeProviderFactoryProvider, modelSyncApiProvider, requestStoreProvider, mainDispatcherProvider);
  }

  /**
   * Builds a store from already-resolved values without any providers, for callers that hold the
   * dependencies directly; the argument order must match RecordDetailStore's constructor.
   */
  public static RecordDetailStore newInstance(ApplicationRepository applicationRepository,
      TableRepository tableRepository, ViewRepository viewRepository,
      ColumnRepository columnRepository, MobileSessionManager sessionManager,
      PermissionsManager permissionsManager, ColumnTypeProviderFactory columnTypeProviderFactory,
      ModelSyncApiWrapper modelSyncApi, RequestStore requestStore,
      CoroutineDispatcher mainDispatcher) {
    return new RecordDetailStore(applicationRepository, tableRepository, viewRepository, columnRepository, sessionManager, permissionsManager, columnTypeProviderFactory, modelSyncApi, requestStore, mainDispatcher);
  }
}
