/*
 * Assembles InterfacePermissionsManager objects from nine providers: four repositories (user
 * session, application, column, table) and five other managers (application, table, general,
 * synced and restricted license). get() resolves every provider once and passes the results to
 * newInstance in declaration order, and newInstance calls the manager's nine-argument constructor.
 * create() wraps a full set of providers in a new factory, and newInstance() serves callers that
 * already hold resolved dependencies. The argument order in get(), create() and newInstance()
 * mirrors the constructor's parameter list, so a change to one list has to be carried into the
 * others.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfacePermissionsManager_Factory implements Factory<InterfacePermissionsManager> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  /**
   * The last five providers yield other permission managers rather than repositories, so this
   * manager sits above the application, table, general, synced and restricted license managers in
   * the dependency chain.
   */
  private final Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider;

  private final Provider<TablePermissionsManager> tablePermissionsManagerProvider;

  private final Provider<GeneralPermissionsManager> generalPermissionsManagerProvider;

  private final Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider;

  private final Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider;

  /**
   * Keeps all nine providers unresolved and unchecked, so a missing or null dependency is not
   * noticed until get() calls it.
   */
  public InterfacePermissionsManager_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<TablePermissionsManager> tablePermissionsManagerProvider,
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.applicationPermissionsManagerProvider = applicationPermissionsManagerProvider;
    this.tablePermissionsManagerProvider = tablePermissionsManagerProvider;
    this.generalPermissionsManagerProvider = generalPermissionsManagerProvider;
    this.syncedPermissionsManagerProvider = syncedPermissionsManagerProvider;
    this.restrictedLicenseManagerProvider = restrictedLicenseManagerProvider;
  }

  @Override
  public InterfacePermissionsManager get() {
    // Arguments are evaluated left to right, so the session repository provider is asked first and
    // the restricted license provider last. If any provider throws, the ones after it are not
    // called and no manager is built. Otherwise each call yields a new manager.
    return newInstance(userSessionRepositoryProvider.get(), applicationRepositoryProvider.get(), columnRepositoryProvider.get(), tableRepositoryProvider.get(), applicationPermissionsManagerProvider.get(), tablePermissionsManagerProvider.get(), generalPermissionsManagerProvider.get(), syncedPermissionsManagerProvider.get(), restrictedLicenseManagerProvider.get());
  }

  public static InterfacePermissionsManager_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ApplicationPermissionsManager> applicationPermissionsManagerProvider,
      Provider<TablePermissionsManager> tablePermissionsManagerProvider,
      Provider<GeneralPermissionsManager> generalPermissionsManagerProvider,
      Provider<SyncedPermissionsManager> syncedPermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    return new InterfacePermissionsManager_Factory(userSessionRepositoryProvider, applicationRepositoryProvider, columnRepositoryProvider, tableRepositoryProvider, applicationPermissionsManagerProvider, tablePermissionsManagerProvider, generalPermissionsManagerProvider, syncedPermissionsManagerProvider, restrictedLicenseManagerProvider);
  }

  public static InterfacePermissionsManager newInstance(
      UserSessionRepository userSessionRepository, ApplicationRepository applicationRepository,
      ColumnRepository columnRepository, TableRepository tableRepository,
      ApplicationPermissionsManager applicationPermissionsManager,
      TablePermissionsManager tablePermissionsManager,
      GeneralPermissionsManager generalPermissionsManager,
      SyncedPermissionsManager syncedPermissionsManager,
      RestrictedLicenseManager restrictedLicenseManager) {
    return new InterfacePermissionsManager(userSessionRepository, applicationRepository, columnRepository, tableRepository, applicationPermissionsManager, tablePermissionsManager, generalPermissionsManager, syncedPermissionsManager, restrictedLicenseManager);
  }
}
