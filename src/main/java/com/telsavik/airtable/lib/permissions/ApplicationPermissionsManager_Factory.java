/*
 * Builds ApplicationPermissionsManager objects for a Dagger graph. The factory holds five
 * providers, and each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the manager's constructor. create() is the static entry point that
 * wraps a set of providers in a new factory. newInstance() lets callers that already hold the five
 * dependencies build the manager without any providers. No lookup happens when the factory is
 * made; every dependency is resolved inside get().
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationPermissionsManager_Factory implements Factory<ApplicationPermissionsManager> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider;

  private final Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider;

  /**
   * Only stores the providers. None is queried and none is checked for null, so a null provider
   * surfaces as a NullPointerException on the first get() rather than here.
   */
  public ApplicationPermissionsManager_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspacePermissionsManagerProvider = workspacePermissionsManagerProvider;
    this.restrictedLicenseManagerProvider = restrictedLicenseManagerProvider;
  }

  @Override
  public ApplicationPermissionsManager get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the session repository to the restricted license manager. If one throws, the later ones are
    // never called. Each call builds a fresh manager through newInstance, while whether the five
    // dependencies are shared between calls is up to the providers.
    return newInstance(userSessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), workspacePermissionsManagerProvider.get(), restrictedLicenseManagerProvider.get());
  }

  public static ApplicationPermissionsManager_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspacePermissionsManager> workspacePermissionsManagerProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    return new ApplicationPermissionsManager_Factory(userSessionRepositoryProvider, workspaceRepositoryProvider, applicationRepositoryProvider, workspacePermissionsManagerProvider, restrictedLicenseManagerProvider);
  }

  public static ApplicationPermissionsManager newInstance(UserSessionRepository userSessionRepository,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository,
      WorkspacePermissionsManager workspacePermissionsManager,
      RestrictedLicenseManager restrictedLicenseManager) {
    return new ApplicationPermissionsManager(userSessionRepository, workspaceRepository, applicationRepository, workspacePermissionsManager, restrictedLicenseManager);
  }
}
