/*
 * Supplies ColumnPermissionsManager objects to Dagger. It holds three providers and, on each
 * get(), takes one value from each and passes them through newInstance to the manager's
 * constructor. create() wraps providers in a new factory, and newInstance() builds the manager
 * from dependencies already resolved, so both paths end in the same constructor call.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ColumnPermissionsManager_Factory implements Factory<ColumnPermissionsManager> {
  private final Provider<GeneralPermissionsManager> generalPermissionsManagerProvider;

  private final Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Stores the providers without calling them, so creating the factory constructs no manager or
   * repository.
   */
  public ColumnPermissionsManager_Factory(
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.generalPermissionsManagerProvider = generalPermissionsManagerProvider;
    this.applicationPermissionsManagerProvider = applicationPermissionsManagerProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public ColumnPermissionsManager get() {
    // Queries the general permissions provider first, then the application permissions provider
    // and the column repository provider, matching the constructor's parameter order. Each call
    // returns a newly constructed manager.
    return newInstance(generalPermissionsManagerProvider.get(), applicationPermissionsManagerProvider.get(), columnRepositoryProvider.get());
  }

  public static ColumnPermissionsManager_Factory create(
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new ColumnPermissionsManager_Factory(generalPermissionsManagerProvider, applicationPermissionsManagerProvider, columnRepositoryProvider);
  }

  public static ColumnPermissionsManager newInstance(
      GeneralPermissionsManager generalPermissionsManager,
      ApplicationPermissionsManager applicationPermissionsManager,
      ColumnRepository columnRepository) {
    return new ColumnPermissionsManager(generalPermissionsManager, applicationPermissionsManager, columnRepository);
  }
}
