/*
 * Produces WorkspacePermissionsManager objects from a workspace repository, a user session
 * repository and a restricted license manager. get() resolves the three providers in that order
 * and passes them through newInstance to the constructor. create() wraps providers in a new
 * factory, and newInstance() builds from resolved values. The manager built here is in turn a
 * dependency of the application and top-level permission managers.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkspacePermissionsManager_Factory implements Factory<WorkspacePermissionsManager> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider;

  public WorkspacePermissionsManager_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.restrictedLicenseManagerProvider = restrictedLicenseManagerProvider;
  }

  @Override
  public WorkspacePermissionsManager get() {
    // The argument order here puts the workspace repository before the session repository, unlike
    // the application manager's factory. Each factory follows its own constructor's parameter
    // list, so the two orders must not be swapped.
    return newInstance(workspaceRepositoryProvider.get(), userSessionRepositoryProvider.get(), restrictedLicenseManagerProvider.get());
  }

  public static WorkspacePermissionsManager_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<RestrictedLicenseManager> restrictedLicenseManagerProvider) {
    return new WorkspacePermissionsManager_Factory(workspaceRepositoryProvider, userSessionRepositoryProvider, restrictedLicenseManagerProvider);
  }

  public static WorkspacePermissionsManager newInstance(
      WorkspaceRepository workspaceRepository, UserSessionRepository userSessionRepository,
      RestrictedLicenseManager restrictedLicenseManager) {
    return new WorkspacePermissionsManager(workspaceRepository, userSessionRepository, restrictedLicenseManager);
  }
}
