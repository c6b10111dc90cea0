/*
 * Supplies SyncedPermissionsManager objects built from a feature flag data provider, a column data
 * provider factory, and the table and column repositories. get() resolves the four providers in
 * that order and passes them to newInstance, which calls the manager's constructor. create()
 * builds a factory from providers, and newInstance() builds the manager from dependencies already
 * resolved. It needs no user session repository and no other permission manager, which sets it
 * apart from every other factory in this package.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncedPermissionsManager_Factory implements Factory<SyncedPermissionsManager> {
  /**
   * Named without the Provider suffix yet still a provider; the value from its get() becomes the
   * first constructor argument.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public SyncedPermissionsManager_Factory(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.columnDataProviderFactoryProvider = columnDataProviderFactoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public SyncedPermissionsManager get() {
    // Every call returns a new manager. Whether the table and column repositories are shared with
    // the other managers that also take them is decided by the providers.
    return newInstance(featureFlagDataProvider.get(), columnDataProviderFactoryProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static SyncedPermissionsManager_Factory create(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ColumnDataProviderFactory> columnDataProviderFactoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new SyncedPermissionsManager_Factory(featureFlagDataProvider, columnDataProviderFactoryProvider, tableRepositoryProvider, columnRepositoryProvider);
  }

  public static SyncedPermissionsManager newInstance(
      FeatureFlagDataProvider featureFlagDataProvider,
      ColumnDataProviderFactory columnDataProviderFactory, TableRepository tableRepository,
      ColumnRepository columnRepository) {
    return new SyncedPermissionsManager(featureFlagDataProvider, columnDataProviderFactory, tableRepository, columnRepository);
  }
}
