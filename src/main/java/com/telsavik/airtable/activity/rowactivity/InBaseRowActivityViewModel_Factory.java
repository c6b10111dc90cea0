/*
 * Builds InBaseRowActivityViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency, and each get() call reads both providers and hands the values to
 * newInstance, which calls the constructor. create() wraps the two providers. newInstance can be
 * called directly when the dependencies are already in hand.
 */
package com.telsavik.airtable.activity.rowactivity;

import com.telsavik.airtable.activity.recorddetail.GetTableDataForSessionLaunchHelper;
import com.telsavik.airtable.lib.permissions.PermissionsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InBaseRowActivityViewModel_Factory implements Factory<InBaseRowActivityViewModel> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider;

  public InBaseRowActivityViewModel_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.getTableDataForSessionLaunchHelperProvider = getTableDataForSessionLaunchHelperProvider;
  }

  @Override
  public InBaseRowActivityViewModel get() {
    // Dependencies are read in constructor-parameter order, permissions manager first. Whether
    // each provider yields a shared or a new object is up to that provider, not this factory.
    return newInstance(permissionsManagerProvider.get(), getTableDataForSessionLaunchHelperProvider.get());
  }

  public static InBaseRowActivityViewModel_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<GetTableDataForSessionLaunchHelper> getTableDataForSessionLaunchHelperProvider) {
    return new InBaseRowActivityViewModel_Factory(permissionsManagerProvider, getTableDataForSessionLaunchHelperProvider);
  }

  public static InBaseRowActivityViewModel newInstance(PermissionsManager permissionsManager,
      GetTableDataForSessionLaunchHelper getTableDataForSessionLaunchHelper) {
    return new InBaseRowActivityViewModel(permissionsManager, getTableDataForSessionLaunchHelper);
  }
}
