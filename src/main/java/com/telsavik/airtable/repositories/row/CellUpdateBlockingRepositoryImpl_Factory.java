/*
 * Builds CellUpdateBlockingRepositoryImpl instances from seven providers covering a coroutine
 * scope, the user session, feature flags, tables, core rows, columns and the model sync API
 * wrapper. create() wraps the providers, get() resolves one value from each and calls
 * newInstance(), and newInstance() invokes the constructor directly for callers holding ready
 * dependencies.
 */
package com.telsavik.airtable.repositories.row;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.CoreRowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CellUpdateBlockingRepositoryImpl_Factory implements Factory<CellUpdateBlockingRepositoryImpl> {
  /**
   * Supplies the CoroutineScope that becomes the repository's first constructor argument, scope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Holds a Provider<FeatureFlagDataProvider> under the name featureFlagDataProvider; in get(),
   * calling get() on it yields the flag provider object, and in newInstance() the same name
   * denotes that resolved object.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<CoreRowRepository> coreRowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  public CellUpdateBlockingRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<CoreRowRepository> coreRowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider) {
    this.scopeProvider = scopeProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.coreRowRepositoryProvider = coreRowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
  }

  @Override
  public CellUpdateBlockingRepositoryImpl get() {
    // Every call resolves the seven providers left to right and returns a new repository; if one
    // throws, the rest are skipped and nothing is built.
    return newInstance(scopeProvider.get(), userSessionRepositoryProvider.get(), featureFlagDataProvider.get(), tableRepositoryProvider.get(), coreRowRepositoryProvider.get(), columnRepositoryProvider.get(), modelSyncApiWrapperProvider.get());
  }

  /**
   * Static way to build this factory; forwards the providers to the constructor unchanged and in
   * the same order.
   */
  public static CellUpdateBlockingRepositoryImpl_Factory create(
      Provider<CoroutineScope> scopeProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<CoreRowRepository> coreRowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider) {
    return new CellUpdateBlockingRepositoryImpl_Factory(scopeProvider, userSessionRepositoryProvider, featureFlagDataProvider, tableRepositoryProvider, coreRowRepositoryProvider, columnRepositoryProvider, modelSyncApiWrapperProvider);
  }

  /**
   * Construction path that bypasses the providers; the argument order here must stay aligned with
   * get() so each resolved value reaches its matching parameter.
   */
  public static CellUpdateBlockingRepositoryImpl newInstance(CoroutineScope scope,
      UserSessionRepository userSessionRepository, FeatureFlagDataProvider featureFlagDataProvider,
      TableRepository tableRepository, CoreRowRepository coreRowRepository,
      ColumnRepository columnRepository, ModelSyncApiWrapper modelSyncApiWrapper) {
    return new CellUpdateBlockingRepositoryImpl(scope, userSessionRepository, featureFlagDataProvider, tableRepository, coreRowRepository, columnRepository, modelSyncApiWrapper);
  }
}
