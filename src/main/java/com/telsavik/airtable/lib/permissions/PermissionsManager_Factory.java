/*
 * Builds the top-level PermissionsManager. It takes no repository directly and instead receives
 * eight other managers: workspace, application, table, column, general, interface, synced and
 * restricted license. Each get() call resolves all eight providers in that order and passes the
 * results through newInstance to the constructor, so every call yields a new PermissionsManager.
 * create() packages a set of providers into a new factory, and newInstance() builds the manager
 * from dependencies already in hand. Several of these managers are built from others in this
 * package; for example, the interface manager takes the application, table, general, synced and
 * restricted license managers.
 */
package com.telsavik.airtable.lib.permissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider;

  private final Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider;

  private final Provider<TablePermissionsManager> tablePermissionsManagerProvider;

  private final Provider<ColumnPermissionsManager> columnPermissionsManagerProvider;

  private final Provider<GeneralPermissionsManager> generalPermissionsManagerProvider;

  private final Provider<InterfacePermissionsManager> interfacePermissionsManagerProvider;

  private final Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider;

  private final Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider;

  /**
   * Stores the providers without resolving any of them, so constructing the factory triggers no
   * construction of the eight managers.
   */
  public PermissionsManager_Factory(
      Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<TablePermissionsManager> tablePermissionsManagerProvider,
      Provider<ColumnPermissionsManager> columnPermissionsManagerProvider,
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<InterfacePermissionsManager> interfacePermissionsManagerProvider,
      Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    this.workspacePermissionsManagerProvider = workspacePermissionsManagerProvider;
    this.applicationPermissionsManagerProvider = applicationPermissionsManagerProvider;
    this.tablePermissionsManagerProvider = tablePermissionsManagerProvider;
    this.columnPermissionsManagerProvider = columnPermissionsManagerProvider;
    this.generalPermissionsManagerProvider = generalPermissionsManagerProvider;
    this.interfacePermissionsManagerProvider = interfacePermissionsManagerProvider;
    this.syncedPermissionsManagerProvider = syncedPermissionsManagerProvider;
    this.restrictedLicenseManagerProvider = restrictedLicenseManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Resolution runs left to right, from the workspace provider to the restricted license
    // provider. The restricted license manager is also a dependency of the workspace, application
    // and interface managers. Whether one instance is shared across all of them is decided by the
    // providers, not here.
    return newInstance(workspacePermissionsManagerProvider.get(), applicationPermissionsManagerProvider.get(), tablePermissionsManagerProvider.get(), columnPermissionsManagerProvider.get(), generalPermissionsManagerProvider.get(), interfacePermissionsManagerProvider.get(), syncedPermissionsManagerProvider.get(), restrictedLicenseManagerProvider.get());
  }

  public static PermissionsManager_Factory create(
      Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<TablePermissionsManager> tablePermissionsManagerProvider,
      Provider<ColumnPermissionsManager> columnPermissionsManagerProvider,
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<InterfacePermissionsManager> interfacePermissionsManagerProvider,
      Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    return new PermissionsManager_Factory(workspacePermissionsManagerProvider, applicationPermissionsManagerProvider, tablePermissionsManagerProvider, columnPermissionsManagerProvider, generalPermissionsManagerProvider, interfacePermissionsManagerProvider, syncedPermissionsManagerProvider, restrictedLicenseManagerProvider);
  }

  public static PermissionsManager newInstance(
      WorkspacePermissionsManager workspacePermissionsManager,
      ApplicationPermissionsManager applicationPermissionsManager,
      TablePermissionsManager tablePermissionsManager,
      ColumnPermissionsManager columnPermissionsManager,
      GeneralPermissionsManager generalPermissionsManager,
      InterfacePermissionsManager interfacePermissionsManager,
      SyncedPermissionsManager syncedPermissionsManager,
      RestrictedLicenseManager restrictedLicenseManager) {
    return new PermissionsManager(workspacePermissionsManager, applicationPermissionsManager, tablePermissionsManager, columnPermissionsManager, generalPermissionsManager, interfacePermissionsManager, syncedPermissionsManager, restrictedLicenseManager);
  }
}
