/*
 * Builds TablePermissionsManager objects from only two dependencies, the general and application
 * permission managers, with no repository of its own. get() resolves the general provider first,
 * then the application provider, and passes both through newInstance to the constructor. create()
 * wraps the providers in a new factory.
 */
package com.telsavik.airtable.lib.permissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TablePermissionsManager_Factory implements Factory<TablePermissionsManager> {
  private final Provider<GeneralPermissionsManager> generalPermissionsManagerProvider;

  private final Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider;

  public TablePermissionsManager_Factory(
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider) {
    this.generalPermissionsManagerProvider = generalPermissionsManagerProvider;
    this.applicationPermissionsManagerProvider = applicationPermissionsManagerProvider;
  }

  @Override
  public TablePermissionsManager get() {
    // Every call returns a new manager; sharing of the two underlying managers is left to the
    // providers.
    return newInstance(generalPermissionsManagerProvider.get(), applicationPermissionsManagerProvider.get());
  }

  public static TablePermissionsManager_Factory create(
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider) {
    return new TablePermissionsManager_Factory(generalPermissionsManagerProvider, applicationPermissionsManagerProvider);
  }

  public static TablePermissionsManager newInstance(
      GeneralPermissionsManager generalPermissionsManager,
      ApplicationPermissionsManager applicationPermissionsManager) {
    return new TablePermissionsManager(generalPermissionsManager, applicationPermissionsManager);
  }
}
